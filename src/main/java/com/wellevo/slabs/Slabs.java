/*
 * Registers a slab block and a matching block item for each name in SNOWY and PLAIN, plus the
 * "lips" world-gen feature. The static block queues these entries on deferred registers, and the
 * constructor attaches those registers to the mod event bus. Loading the class therefore fills
 * SLABS before any registry event fires. The constructor also adds a creative-tab listener,
 * registers the common config, and sets up client colour handlers on the client only. terrain()
 * later joins SLABS with VANILLA into one block-to-slab map and caches it.
 */
package com.wellevo.slabs;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers one slab per terrain block listed below, plus the lips feature.
 *
 * <p>The same tables drive the lips feature through {@link #terrain()}.</p>
 */
@Mod("slabs")
public class Slabs {

    public static final String MODID = "slabs";

    /** Source blocks whose slabs get a snowy state. */
    public static final List<String> SNOWY = List.of("grass_block", "podzol", "mycelium");

    /** Source blocks that get a plain slab. */
    public static final List<String> PLAIN = List.of(
        "dirt", "coarse_dirt", "rooted_dirt", "mud", "packed_mud", "clay", "moss_block",
        "sand", "red_sand", "gravel", "soul_sand", "soul_soil",
        "calcite", "tuff", "dripstone_block", "deepslate",
        "basalt", "smooth_basalt", "netherrack", "end_stone",
        "packed_ice", "blue_ice",
        "terracotta",
        "white_terracotta", "orange_terracotta", "magenta_terracotta", "light_blue_terracotta",
        "yellow_terracotta", "lime_terracotta", "pink_terracotta", "gray_terracotta",
        "light_gray_terracotta", "cyan_terracotta", "purple_terracotta", "blue_terracotta",
        "brown_terracotta", "green_terracotta", "red_terracotta", "black_terracotta");

    /** Terrain blocks that already have a vanilla slab, and that slab. */
    public static final Map<String, String> VANILLA = Map.ofEntries(
        Map.entry("stone", "stone_slab"),
        Map.entry("cobblestone", "cobblestone_slab"),
        Map.entry("mossy_cobblestone", "mossy_cobblestone_slab"),
        Map.entry("andesite", "andesite_slab"),
        Map.entry("diorite", "diorite_slab"),
        Map.entry("granite", "granite_slab"),
        Map.entry("sandstone", "sandstone_slab"),
        Map.entry("red_sandstone", "red_sandstone_slab"),
        Map.entry("smooth_sandstone", "smooth_sandstone_slab"),
        Map.entry("smooth_red_sandstone", "smooth_red_sandstone_slab"),
        Map.entry("blackstone", "blackstone_slab"),
        Map.entry("cobbled_deepslate", "cobbled_deepslate_slab"));

    static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    /**
     * Features use a vanilla registry key here rather than a ForgeRegistries entry.
     */
    static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(Registries.f_256833_, MODID);

    /** Our slabs, in registration order. Source block name -> slab. */
    public static final Map<String, RegistryObject<Block>> SLABS = new LinkedHashMap<>();

    static {
        // SNOWY goes first, so those slabs also come first in SLABS and in the creative tab, since
        // a LinkedHashMap keeps insertion order.
        SNOWY.forEach(source -> add(source, true));
        PLAIN.forEach(source -> add(source, false));
        // The constructor reference defers creating LipFeature until the feature registry runs.
        FEATURES.register("lips", LipFeature::new);
    }

    public Slabs() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // Entries were already queued by the static block; they are only created once these
        // registers are on the bus.
        BLOCKS.register(bus);
        ITEMS.register(bus);
        FEATURES.register(bus);

        bus.addListener(this::tab);

        // COMMON config: LipFeature reads ENABLED, COVERAGE and SIZE from it on each placement.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, SlabsConfig.SPEC);

        // The nested lambda keeps SlabsClient, which uses client-only classes, from being loaded
        // on a dedicated server.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> SlabsClient.init(bus));
    }

    /** The registry name a terrain block's slab gets. */
    public static String slabName(String source) {
        // Every occurrence of "_block" is removed, not just a suffix: "grass_block" gives
        // "grass_slab", "moss_block" gives "moss_slab", and "dirt" gives "dirt_slab".
        return source.replace("_block", "") + "_slab";
    }

    private static void add(String source, boolean snowy) {
        String id = slabName(source);
        // The source block is looked up by its bare name, so in the default namespace, and only
        // inside the supplier, when block registration runs.
        RegistryObject<Block> block = BLOCKS.register(id, () -> {
            BlockBehaviour.Properties p = BlockBehaviour.Properties.m_60926_(
                BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation(source)));
            return snowy ? new SnowySlab(p) : new SlabBlock(p);
        });
        // block.get() is safe here because Forge registers blocks before items.
        ITEMS.register(id, () -> new BlockItem(block.get(), new Item.Properties()));

        // Keyed by the source name, not the slab id; SlabsClient looks up "grass_block" this way.
        SLABS.put(source, block);
    }

    private void tab(BuildCreativeModeTabContentsEvent event) {
        // Adds every slab to one creative tab, in SLABS order.
        if (event.getTabKey() == CreativeModeTabs.f_256788_) SLABS.values().forEach(event::accept);
    }

    /**
     * Built on the first call and then reused; volatile so other threads only ever see a fully
     * built map.
     */
    private static volatile Map<Block, Block> terrain;

    /** Block -> its slab, for our own slabs and for vanilla's. */
    public static Map<Block, Block> terrain() {
        Map<Block, Block> map = terrain;
        if (map == null) {
            // Filled locally and published only when complete; two threads racing here each build
            // a map with the same entries.
            map = new HashMap<>();

            // Calls get() on each RegistryObject, so terrain() may only run after block
            // registration has finished.
            for (Map.Entry<String, RegistryObject<Block>> e : SLABS.entrySet()) {
                map.put(
                    BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation(e.getKey())),
                    e.getValue().get());
            }
            for (Map.Entry<String, String> e : VANILLA.entrySet()) {
                map.put(
                    BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation(e.getKey())),
                    BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation(e.getValue())));
            }

            terrain = map;
        }
        return map;
    }
}
