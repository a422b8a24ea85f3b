// Minecraft stand-in.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.level.levelgen.feature.Feature;

public class Registries {

    /**
     * Holds the features themselves here; Minecraft's Registries holds only registry keys.
     */
    public static final Registry<Feature<?>> f_256833_ = new Registry<>();
}
