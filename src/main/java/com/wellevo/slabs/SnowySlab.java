/*
 * A slab that carries the vanilla snowy flag. It reads the flag from the block above when placed,
 * and sets it again whenever its upward neighbour changes.
 */
package com.wellevo.slabs;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * A slab with a snowy state, set from the block above when placed and updated
 * whenever the block above changes.
 */
public class SnowySlab extends SlabBlock {

    public static final BooleanProperty SNOWY = BlockStateProperties.f_61451_;

    public SnowySlab(BlockBehaviour.Properties properties) {
        super(properties);

        // The property exists only because m_7926_ below adds it; the default state starts without
        // snow.
        m_49959_(m_49966_().m_61124_(SNOWY, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        // Without this, setting SNOWY on any state of this block would fail.
        builder.m_61104_(SNOWY);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockState state = super.m_5573_(context);

        // A null placement result is passed through unchanged; otherwise the flag comes from the
        // tag check on the block directly above.
        return state == null ? null
            : state.m_61124_(SNOWY, context.m_43725_()
                .m_8055_(context.m_8083_().m_7494_())
                .m_204336_(BlockTags.f_144279_));
    }

    @Override
    public BlockState m_7417_(
            BlockState state, Direction direction, BlockState neighbor,
            LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        BlockState updated = super.m_7417_(state, direction, neighbor, level, pos, neighborPos);

        // Only a change above can alter the flag; updates from any other side keep the parent's
        // result as is.
        return direction == Direction.UP
            ? updated.m_61124_(SNOWY, neighbor.m_204336_(BlockTags.f_144279_))
            : updated;
    }
}
