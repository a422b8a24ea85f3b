// Forge stand-in.
package net.minecraftforge.client.event;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;

public class RegisterColorHandlersEvent<C> {

    /**
     * Handlers are kept in this map to be read back; Forge's event passes them to the game's
     * colour tables.
     */
    public final Map<Object, C> colors = new HashMap<>();

    public void register(C color, Object... targets) {
        for (Object target : targets) colors.put(target, color);
    }

    public interface BlockColor {
        int getColor(BlockState state, WorldGenLevel level, BlockPos pos, int tint);
    }

    public interface ItemColor {
        int getColor(Object stack, int tint);
    }

    public static class Block extends RegisterColorHandlersEvent<BlockColor> {}

    public static class Item extends RegisterColorHandlersEvent<ItemColor> {}
}
