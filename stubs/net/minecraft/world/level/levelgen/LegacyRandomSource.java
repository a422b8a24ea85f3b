// Minecraft stand-in.
package net.minecraft.world.level.levelgen;

import java.util.Random;

public class LegacyRandomSource extends Random {

    public LegacyRandomSource(long seed) { super(seed); }
}
