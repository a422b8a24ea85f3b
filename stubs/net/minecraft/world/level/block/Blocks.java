// Minecraft stand-in: air, snow and the vanilla blocks that slabs names.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class Blocks {

    public static final Block AIR = new Block(new Properties(true, true));
    public static final Block f_50125_ = new Block(new Properties(false, true));
    public static final Block f_50493_ = new Block(new Properties(false, false));

    public static Registry<Block> all() {
        Registry<Block> all = new Registry<>();
        all.put(new ResourceLocation("air"), AIR);
        all.put(new ResourceLocation("snow"), f_50125_);
        all.put(new ResourceLocation("dirt"), f_50493_);
        String slabbed = """
            stone cobblestone mossy_cobblestone andesite diorite granite sandstone red_sandstone
            smooth_sandstone smooth_red_sandstone blackstone cobbled_deepslate""";
        String names = """
            grass_block podzol mycelium snow_block powder_snow coarse_dirt rooted_dirt mud packed_mud clay moss_block
            sand red_sand gravel soul_sand soul_soil calcite tuff dripstone_block deepslate
            basalt smooth_basalt netherrack end_stone packed_ice blue_ice terracotta
            """ + "white orange magenta light_blue yellow lime pink gray light_gray cyan purple blue brown green red black"
            .replaceAll("\\w+", "$0_terracotta") + " " + slabbed + " " + slabbed.replaceAll("\\w+", "$0_slab");
        for (String name : names.split("\\s+")) {
            Properties solid = new Properties(false, false);
            // Every name but slabs and the three snowy-dirt blocks gets a plain solid Block here;
            // Minecraft gives many, like sand and gravel, their own falling-block classes.
            all.put(new ResourceLocation(name), name.endsWith("_slab") ? new SlabBlock(solid)
                : name.matches("grass_block|podzol|mycelium") ? new SnowyDirtBlock(solid) : new Block(solid));
        }
        return all;
    }
}
