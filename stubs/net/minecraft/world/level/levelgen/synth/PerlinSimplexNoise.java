// Minecraft stand-in: own smooth noise, random plane waves an octave.
package net.minecraft.world.level.levelgen.synth;

import java.util.List;
import java.util.Random;

public class PerlinSimplexNoise {

    private final List<Integer> octaves;
    private final double[] waves;

    public PerlinSimplexNoise(Random random, List<Integer> octaves) {
        this.octaves = octaves;
        this.waves = random.doubles(octaves.size() * 6, 0, 2 * Math.PI).toArray();
    }

    /**
     * useOrigin is ignored here; Minecraft's noise uses that flag to add each octave's random
     * offset.
     */
    public double m_75449_(double x, double z, boolean useOrigin) {
        double sum = 0;
        for (int i = 0; i < waves.length; i += 2) {
            double scale = Math.pow(2, octaves.get(i / 6));
            sum += Math.sin((x * Math.cos(waves[i]) + z * Math.sin(waves[i])) * scale * 4 + waves[i + 1]) / scale / 3;
        }
        return sum;
    }
}
