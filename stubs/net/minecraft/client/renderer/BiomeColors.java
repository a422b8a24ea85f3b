// Minecraft stand-in.
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.GrassColor;
import net.minecraft.world.level.WorldGenLevel;

public class BiomeColors {

    /**
     * pos is ignored here; Minecraft blends the biome colours around the position.
     */
    public static int m_108793_(WorldGenLevel level, BlockPos pos) { return GrassColor.m_46415_(level.temperature(), level.downfall()); }
}
