package com.wellevo.slabs;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SnowyDirtBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.LegacyRandomSource;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.synth.PerlinSimplexNoise;

/**
 * Places terrain slabs on top of the surface block of a column where the
 * surface steps up by one block next to it.
 *
 * <p>Only columns inside a {@link Regions} area whose patch noise is at or above
 * {@link #THRESHOLD} are looked at. The slab matching the surface block goes
 * into the cell above it, provided that cell is open, the cell above that is
 * air, and {@link #lip} finds a step.</p>
 */
public class LipFeature extends Feature<NoneFeatureConfiguration> {

    /** Horizontal scale of the broad patch noise. */
    static final double BROAD = 1.0 / 96.0;
    /** Horizontal scale of the fine noise. */
    static final double FINE = 1.0 / 10.0;
    /**
     * Weight of the broad noise against the fine noise, which counts fully. Example: broad 0.4 and
     * fine -0.3 give 0.2 - 0.3 = -0.1, below THRESHOLD, so the column is skipped.
     */
    static final double SPREAD = 0.5;
    /** Patch noise below this leaves the column alone. */
    static final double THRESHOLD = -0.05;

    /**
     * Only the four horizontal neighbours. The order does not change the result of lip, which
     * stops at the first matching side.
     */
    private static final Direction[] SIDES = {
        Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST
    };

    /** Patch noise, cached for the last world seed it was built for. */
    private static volatile Patches patches;

    private record Patches(long seed, PerlinSimplexNoise broad, PerlinSimplexNoise fine) {

        double at(int x, int z) {
            return broad.m_75449_(x * BROAD, z * BROAD, false) * SPREAD
                + fine.m_75449_(x * FINE, z * FINE, false);
        }
    }

    public LipFeature() {
        super(NoneFeatureConfiguration.f_67815_);
    }

    /**
     * Several worldgen threads may race here. That only builds the same noise twice from the same
     * seed, and reading the field once into p keeps seed and noise from one record.
     */
    private static Patches patches(long seed) {
        Patches p = patches;
        if (p == null || p.seed != seed) {
            p = new Patches(
                seed,
                new PerlinSimplexNoise(new WorldgenRandom(new LegacyRandomSource(seed ^ 0x51AB5L)), List.of(0)),
                new PerlinSimplexNoise(new WorldgenRandom(new LegacyRandomSource(seed ^ 0x11_95L)), List.of(0)));
            patches = p;
        }
        return p;
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        // When disabled, no block is read or written.
        if (!SlabsConfig.ENABLED.get()) return false;

        WorldGenLevel level = context.m_159774_();
        Map<Block, Block> terrain = Slabs.terrain();
        Patches noise = patches(level.m_7328_());
        Regions region = Regions.of(level.m_7328_(), SlabsConfig.COVERAGE.get());
        int size = SlabsConfig.SIZE.get();

        ChunkPos chunk = new ChunkPos(context.m_159777_());
        BlockPos.MutableBlockPos spot = new BlockPos.MutableBlockPos();
        BlockPos.MutableBlockPos probe = new BlockPos.MutableBlockPos();
        boolean placed = false;

        // Covers all 256 columns of the chunk holding the origin, wherever the origin lies inside
        // it.
        for (int dx = 0; dx < 16; dx++) {
            for (int dz = 0; dz < 16; dz++) {
                int x = chunk.m_45604_() + dx;
                int z = chunk.m_45605_() + dz;

                // Cheap noise checks before any block is read.
                if (!region.in(x, z, size)) continue;
                if (noise.at(x, z) < THRESHOLD) continue;

                // The topmost solid block of the column, ignoring water.
                spot.m_122178_(x, level.m_6924_(Heightmap.Types.OCEAN_FLOOR_WG, x, z) - 1, z);
                BlockState ground = level.m_8055_(spot);

                // Surface blocks without a slab mapping, including air and plants, end the column
                // here.
                Block slab = terrain.get(ground.m_60734_());
                if (slab == null) continue;

                // The slab goes into the cell above the surface block, which has
                // to be air or a dry replaceable block.
                spot.m_122173_(Direction.UP);
                BlockState here = level.m_8055_(spot);
                // Replaceable cells holding fluid are refused so no slab lands in water, and one
                // listed block is refused even though it is replaceable.
                boolean open = here.m_60795_()
                    || here.m_247087_() && here.m_60819_().m_76178_()
                    && !here.m_60713_(Blocks.f_50125_);

                // The cell two above the surface must be air. The cheap checks run before lip,
                // which overwrites probe but leaves spot on the slab cell.
                if (open
                    && level.m_8055_(probe.m_122159_(spot, Direction.UP)).m_60795_()
                    && lip(level, terrain, spot, probe)) {

                    // Flag 2 sends the change to clients without neighbour updates.
                    level.m_7731_(spot, slab.m_49966_(), 2);

                    // A grass-like surface under the slab becomes dirt.
                    if (ground.m_60734_() instanceof SnowyDirtBlock) {
                        // This moves spot back down to the surface block. spot is set afresh for
                        // the next column.
                        level.m_7731_(spot.m_122173_(Direction.DOWN), Blocks.f_50493_.m_49966_(), 2);
                    }
                    placed = true;
                }
            }
        }
        // True if at least one slab was placed in the chunk.
        return placed;
    }

    /**
     * Whether {@code spot} sits at a step: on one side is a terrain block with
     * open space (or a slab) above it, and the opposite side is not a terrain
     * block.
     */
    private static boolean lip(WorldGenLevel level, Map<Block, Block> terrain, BlockPos spot, BlockPos.MutableBlockPos probe) {
        // A matching side has a terrain block at slab height, so the ground rises one block there.
        for (Direction side : SIDES) {
            if (!terrain.containsKey(level.m_8055_(probe.m_122159_(spot, side)).m_60734_())) continue;

            // probe still holds that neighbour, so this reads the cell above it.
            BlockState above = level.m_8055_(probe.m_122173_(Direction.UP));
            if ((above.m_60795_()
                    || above.m_60734_() instanceof SlabBlock
                    || above.m_247087_() && above.m_60819_().m_76178_())
                && !terrain.containsKey(level.m_8055_(probe.m_122159_(spot, side.m_122424_())).m_60734_())) {
                return true;
            }
        }
        return false;
    }
}
