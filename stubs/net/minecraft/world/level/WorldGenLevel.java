// Minecraft stand-in: a seeded world under one climate.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import java.util.function.IntBinaryOperator;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public record WorldGenLevel(long m_7328_, double temperature, double downfall, Map<BlockPos, BlockState> blocks) implements LevelAccessor {

    public WorldGenLevel(long seed, double temperature, double downfall) { this(seed, temperature, downfall, new HashMap<>()); }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.m_49966_());
    }

    public void m_7731_(BlockPos pos, BlockState state, int flags) { blocks.put(pos.immutable(), state); }

    public WorldGenLevel fill(BlockState surface, int width, int depth, IntBinaryOperator height) {
        for (int i = 0; i < width * depth; i++) {
            for (int y = 61; y <= 64 + height.applyAsInt(i % width, i / width); y++) m_7731_(new BlockPos(i % width, y, i / width), surface, 2);
        }
        return this;
    }

    /**
     * type is ignored here and any non-replaceable block ends the scan; Minecraft's heightmap
     * types each apply their own test.
     */
    public int m_6924_(Heightmap.Types type, int x, int z) {
        int y = 319;
        while (y >= -64 && m_8055_(new BlockPos(x, y, z)).m_247087_()) y--;
        return y + 1;
    }
}
