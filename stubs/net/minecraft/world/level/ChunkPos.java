// Minecraft stand-in.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public record ChunkPos(int x, int z) {

    public ChunkPos(BlockPos pos) { this(pos.getX() >> 4, pos.getZ() >> 4); }
    public int m_45604_() { return x << 4; }
    public int m_45605_() { return z << 4; }
}
