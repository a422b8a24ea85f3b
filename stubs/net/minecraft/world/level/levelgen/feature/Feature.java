// Minecraft stand-in.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;

public abstract class Feature<FC> {

    protected Feature(FC codec) {}

    public abstract boolean m_142674_(FeaturePlaceContext<FC> context);

    public void place(WorldGenLevel level) {
        // Runs once per chunk holding any block, from its corner at y 0; in Minecraft, placement
        // modifiers choose the origins instead.
        level.blocks().keySet().stream().map(ChunkPos::new).distinct().toList()
            .forEach(chunk -> m_142674_(new FeaturePlaceContext<>(level, new BlockPos(chunk.m_45604_(), 0, chunk.m_45605_()))));
    }
}
