// Forge stand-in.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {

    public static final Registry<Block> BLOCKS = BuiltInRegistries.f_256975_;
    /**
     * A new registry, unlike Forge's shared item registry.
     */
    public static final Registry<Item> ITEMS = new Registry<>();
}
