// Forge stand-in.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public record RegistryObject<T>(Registry<? super T> registry, ResourceLocation id) implements Supplier<T> {

    /**
     * No exception on absence, unlike Forge.
     */
    public T get() {
        return (T) registry.m_7745_(id);
    }
}
