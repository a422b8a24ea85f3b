/*
 * Checks the slabs mod end to end against the stubbed game: registrations, the creative tab, the
 * terrain map, lips placement on a one-block step, the config switches, snowy slab states, grass
 * colours and region coverage. The mod is loaded once, and every test shares its static
 * registries, event bus and config spec. Helpers build a 16 by 16 patch of one surface block with
 * heights from a function, run the lips feature and collect the slab positions.
 */
package com.wellevo.slabs;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.IntBinaryOperator;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.GrassColor;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

class SlabsTest {

    static IEventBus bus;

    @BeforeAll
    static void load() throws Exception {
        // Once for the class, as the registries and config it fills are static.
        bus = ModLoadingContext.load(Slabs.class);
    }

    /**
     * Ids without a namespace resolve in minecraft, e.g. "sand"; an unknown id throws
     * IllegalArgumentException.
     */
    static Block block(String id) {
        return BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation(id));
    }

    /**
     * Every column of the patch, all inside chunk 0, runs from y 61 to 64 + height(x, z).
     */
    static WorldGenLevel world(String surface, IntBinaryOperator height) {
        return new WorldGenLevel(7, 0.8, 0.4).fill(block(surface).m_49966_(), 16, 16, height);
    }

    static List<BlockPos> lips(WorldGenLevel world) {
        Registries.f_256833_.m_7745_(new ResourceLocation("slabs:lips")).place(world);
        // Any SlabBlock counts, vanilla ones too; the order is hash order, so callers check only
        // emptiness or each position.
        return world.blocks().keySet().stream().filter(pos -> world.m_8055_(pos).m_60734_() instanceof SlabBlock).toList();
    }

    @Test
    void loadingRegistersSlabsItemsFeatureAndConfig() {
        assertEquals(42, BuiltInRegistries.f_256975_.keySet().stream().filter(id -> id.namespace().equals("slabs")).count());
        assertEquals(42, ForgeRegistries.ITEMS.size());
        assertEquals(SnowySlab.class, block("slabs:mycelium_slab").getClass());
        assertEquals(SlabBlock.class, block("slabs:moss_slab").getClass());
        assertInstanceOf(LipFeature.class, Registries.f_256833_.m_7745_(new ResourceLocation("slabs:lips")));
        assertSame(SlabsConfig.SPEC, ModLoadingContext.get().configs.get("slabs-common.toml"));
    }

    @Test
    void slabItemsGoToTheBuildingBlocksTabOnly() {
        var building = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256788_, new ArrayList<>());
        var natural = new BuildCreativeModeTabContentsEvent("natural_blocks", new ArrayList<>());
        List.of(building, natural).forEach(bus::post);
        assertEquals(Slabs.SLABS.values().stream().map(RegistryObject::get).toList(), building.entries());
        assertEquals(List.of(), natural.entries());
    }

    @Test
    void terrainMapsEachBlockToItsSlab() {
        // More than the 42 mod slabs, since vanilla slabs serve too, as stone with stone_slab in
        // the lips test shows.
        assertEquals(54, Slabs.terrain().size());
        assertSame(block("slabs:grass_slab"), Slabs.terrain().get(block("grass_block")));
    }

    @ParameterizedTest
    @CsvSource({"grass_block, slabs:grass_slab, dirt, true, true", "sand, slabs:sand_slab, sand, true, false",
        "stone, stone_slab, stone, false, true", "moss_block, slabs:moss_slab, moss_block, false, false", "snow_block,,, true, true"})
    void modDataRunsLipsWhichPutTheSurfacesSlabOnTheLowSideOfSteps(String surface, String slab, String under, boolean alongX, boolean highPast7) {
        for (String data : List.of("worldgen/configured_feature", "worldgen/placed_feature", "forge/biome_modifier")) {
            assertNotNull(getClass().getResource("/data/slabs/" + data + "/lips.json"));
        }
        // Example: alongX and highPast7 give height 1 for x 8..15 and 0 for x 0..7, so the low
        // side is x 7 with its top at y 64; highPast7 false moves it to x 8.
        var world = world(surface, (x, z) -> (alongX ? x : z) > 7 == highPast7 ? 1 : 0);
        var slabs = lips(world);
        assertEquals(slab == null, slabs.isEmpty());
        for (BlockPos pos : slabs) {
            assertEquals(highPast7 ? 7 : 8, alongX ? pos.getX() : pos.getZ());
            assertSame(block(slab), world.m_8055_(pos).m_60734_());
            // Grass turns to dirt under its slab; the other surfaces stay.
            assertSame(block(under), world.m_8055_(new BlockPos(pos.getX(), 64, pos.getZ())).m_60734_());
        }
    }

    @Test
    void configTurnsPlacementOffAndCorrectsOutOfRangeValues() {
        var file = ModLoadingContext.get().configs.get("slabs-common.toml");
        try {
            for (Map<String, String> off : List.of(Map.of("enabled", "false"), Map.of("regionCoverage", "0.0"))) {
                // Each load resets names absent from the map to their defaults, so each switch is
                // tested alone.
                file.load(off);
                assertEquals(List.of(), lips(world("sand", (x, z) -> x > 7 ? 1 : 0)));
            }
            file.load(Map.of("regionCoverage", "2.0"));
            // 2.0 is out of range, so the spec falls back to its default, which must be 1.0.
            assertEquals(1.0, SlabsConfig.COVERAGE.get());
        } finally {
            // Restores every default for tests that run later, in any order.
            file.load(Map.of());
        }
    }

    @Test
    void snowySlabIsSnowyUnderSnowAndFollowsOnlyTheBlockAbove() {
        var slab = block("slabs:podzol_slab");
        var plain = slab.m_49966_();
        var snowy = plain.m_61124_(SnowySlab.SNOWY, true);
        var air = Blocks.AIR.m_49966_();
        var world = world("snow", (x, z) -> 0);
        // Snow fills y 61..64, so this cell has snow above it and the one at y 64 has air.
        var pos = new BlockPos(0, 63, 0);
        assertEquals(snowy, slab.m_5573_(new BlockPlaceContext(world, pos)));
        assertEquals(plain, slab.m_5573_(new BlockPlaceContext(world, pos.m_7494_())));
        assertEquals(plain, slab.m_7417_(snowy, Direction.UP, air, world, pos, null));
        // Snow-type blocks arriving from above, here powder_snow, set snowy; a change from NORTH
        // leaves the state as it is.
        assertEquals(snowy, slab.m_7417_(plain, Direction.UP, block("powder_snow").m_49966_(), world, pos, null));
        assertEquals(snowy, slab.m_7417_(snowy, Direction.NORTH, air, world, pos, null));
    }

    @Test
    void grassSlabTakesTheGrassColour() {
        var blocks = new RegisterColorHandlersEvent.Block();
        var items = new RegisterColorHandlersEvent.Item();
        List.of(blocks, items).forEach(bus::post);
        var slab = block("slabs:grass_slab");
        assertEquals(GrassColor.m_276205_(), blocks.colors.get(slab).getColor(slab.m_49966_(), null, null, 0));
        // With a level the colour follows its 0.8/0.4 climate; the item colour and the no-level
        // block colour use 0.5/1.0.
        assertEquals(GrassColor.m_46415_(0.8, 0.4), blocks.colors.get(slab).getColor(null, new WorldGenLevel(7, 0.8, 0.4), new BlockPos(0, 65, 0), 0));
        assertEquals(GrassColor.m_46415_(0.5, 1.0), items.colors.get(slab).getColor(null, 0));
    }

    @Test
    void flatGroundATrenchAndACellUnderOrInASnowLayerGetNone() {
        assertEquals(List.of(), lips(world("sand", (x, z) -> 0)));
        assertEquals(List.of(), lips(world("sand", (x, z) -> x == 7 ? 0 : 1)));
        // Snow at y 65 fills the cell where the slab would go atop the low column x 7; at y 66 it
        // sits just above that cell.
        for (int y : new int[] {65, 66}) {
            var world = world("sand", (x, z) -> x > 7 ? 1 : 0);
            for (int z = 0; z < 16; z++) world.m_7731_(new BlockPos(7, y, z), Blocks.f_50125_.m_49966_(), 2);
            assertEquals(List.of(), lips(world));
        }
    }

    @Test
    void regionsCoverTheirShareOfTheWorld() {
        for (double coverage : new double[] {0.0, 0.3, 1.0}) {
            Regions regions = Regions.of(7, coverage);
            int in = 0;
            // 2^18 samples on a 512 by 512 grid from (10000, 10000); x steps with i / 512, z with
            // i % 512.
            for (int i = 0; i < 1 << 18; i++) if (regions.in(10_000 + i / 512, 10_000 + i % 512, 8)) in++;
            assertEquals(coverage, in / (double) (1 << 18), 0.05);
        }
    }
}
