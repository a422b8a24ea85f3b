// Minecraft stand-in.
package net.minecraft.world.level.levelgen;

import java.util.Random;

public class WorldgenRandom extends Random {

    /**
     * Seeds from one draw of the source; Minecraft's wraps the source instead.
     */
    public WorldgenRandom(Random source) { super(source.nextLong()); }
}
