package com.wellevo.slabs;

import java.util.Arrays;
import java.util.List;

import net.minecraft.world.level.levelgen.LegacyRandomSource;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.synth.PerlinSimplexNoise;

/**
 * The slice of the world that is allowed to turn into terrain at all.
 *
 * <p>The cutoff is a percentile of a fixed sample grid of the noise rather than
 * a fixed threshold, so the configured coverage is roughly the share of the
 * world that is covered.</p>
 */
record Regions(long seed, double coverage, PerlinSimplexNoise noise, double cutoff) {

    /**
     * The cache is read once into r, so the seed, coverage and cutoff always come from one record.
     * A change in configured coverage rebuilds it.
     */
    private static volatile Regions cached;

    static Regions of(long seed, double coverage) {
        Regions r = cached;
        if (r == null || r.seed != seed || r.coverage != coverage) {
            PerlinSimplexNoise noise = new PerlinSimplexNoise(
                new WorldgenRandom(new LegacyRandomSource(seed ^ 0x8e610L)),
                List.of(0, 1, 2));
            r = new Regions(seed, coverage, noise, cutoff(noise, coverage));
            cached = r;
        }
        return r;
    }

    static double cutoff(PerlinSimplexNoise noise, double coverage) {
        // The ends skip sampling, so 1.0 admits every value and 0.0 admits none.
        if (coverage >= 1.0) return Double.NEGATIVE_INFINITY;
        if (coverage <= 0.0) return Double.POSITIVE_INFINITY;

        // 256 x 256 = 65536 samples at spacing 0.25, covering a 64 x 64 area of noise space.
        final int n = 256;
        double[] samples = new double[n * n];

        for (int i = 0; i < n; i++) {
            for (int j = 0; j < n; j++) {
                samples[i * n + j] = noise.m_75449_(i * 0.25, j * 0.25, false);
            }
        }
        Arrays.sort(samples);

        // Example: coverage 0.05 gives index (int) (0.95 * 65536) = 62259, so about the top 5%
        // pass. min keeps the index below the array length.
        int at = Math.min(samples.length - 1, (int) ((1.0 - coverage) * samples.length));
        return samples[at];
    }

    /**
     * Whether {@code (x, z)} lies inside a covered region. The noise is read at
     * {@code size}-scaled coordinates, so regions are coherent areas.
     */
    boolean in(int x, int z, int size) {
        // Example: with size 384, block x = 768 reads the noise at 2.0.
        return noise.m_75449_(x / (double) size, z / (double) size, false) >= cutoff;
    }
}
