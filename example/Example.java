/*
 * Loads the slabs mod as a Forge client would, posts the creative-tab and colour events, applies
 * name=value arguments to the common config and prints registry counts and the grass slab's
 * colours. It then builds a world from a height-map file, runs the lips feature over it and
 * reprints the map with '_' on each column now topped by a slab.
 */
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.wellevo.slabs.Slabs;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

/** Loads slabs as a Forge client does, then generates a height map. */
public class Example {

    public static void main(String[] args) throws Exception {
        // Constructs the mod and fires registration, so its blocks, items and feature exist before
        // any lookup below.
        var bus = ModLoadingContext.load(Slabs.class);
        var tab = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256788_, new ArrayList<>());
        var blockColors = new RegisterColorHandlersEvent.Block();
        var itemColors = new RegisterColorHandlersEvent.Item();
        List.of(tab, blockColors, itemColors).forEach(bus::post);

        var settings = new HashMap<String, String>();
        // Arguments after the first must read name=value, e.g. seed=42; one without '=' throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 1; i < args.length; i++) settings.put(args[i].split("=")[0], args[i].split("=")[1]);
        // The config reads only the names it defines, so seed is ignored there; a name left out
        // takes its default.
        ModLoadingContext.get().configs.get("slabs-common.toml").load(settings);
        var world = new WorldGenLevel(Long.parseLong(settings.getOrDefault("seed", "0")), 0.8, 0.4);

        var grass = Slabs.SLABS.get("grass_block").get();
        System.out.printf("%d slabs, %d items, %d in the tab; grass slab colour: item %06x, block %06x%n",
            BuiltInRegistries.f_256975_.keySet().stream().filter(id -> id.namespace().equals("slabs")).count(),
            ForgeRegistries.ITEMS.size(), tab.entries().size(),
            itemColors.colors.get(grass).getColor(null, 0),
            blockColors.colors.get(grass).getColor(null, world, new BlockPos(0, 65, 0), 0));

        // First line: the surface block id; each later line: one z row of height digits, all as
        // long as the first row.
        List<String> rows = Files.readAllLines(Path.of(args[0]));
        var surface = BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation(rows.remove(0))).m_49966_();
        int width = rows.get(0).length(), slabs = 0, dirt = 0;
        // A digit d fills y 61 up to 64 + d, so '2' makes y 61..66.
        world.fill(surface, width, rows.size(), (x, z) -> rows.get(z).charAt(x) - '0');
        Registries.f_256833_.m_7745_(new ResourceLocation("slabs:lips")).place(world);
        for (int z = 0; z < rows.size(); z++) {
            for (int x = 0; x < width; x++) {
                var top = new BlockPos(x, 64 + rows.get(z).charAt(x) - '0', z);
                // A slab counts only directly above the column's top, e.g. at y 66 for height 1.
                boolean slab = world.m_8055_(top.m_7494_()).m_60734_() instanceof SlabBlock;
                if (slab) slabs++;
                if (!world.m_8055_(top).equals(surface)) dirt++;
                System.out.print(slab ? '_' : rows.get(z).charAt(x));
            }
            System.out.println();
        }
        System.out.printf("%d slabs placed (_), %d columns of grass-like ground turned to dirt%n", slabs, dirt);
    }
}
