// Minecraft stand-in.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {

    /**
     * A fixed set of blocks here; Minecraft tags are keys filled from data packs.
     */
    public static final Set<Block> f_144279_ = Set.of(BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation("snow")),
        BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation("snow_block")),
        BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation("powder_snow")));
}
