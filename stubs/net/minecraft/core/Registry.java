// Minecraft stand-in.
package net.minecraft.core;

import java.util.LinkedHashMap;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> extends LinkedHashMap<ResourceLocation, T> {

    public T m_7745_(ResourceLocation id) {
        // Unknown ids throw here; Minecraft's registries return null or a default.
        if (!containsKey(id)) throw new IllegalArgumentException("Not registered: " + id);
        return get(id);
    }
}
