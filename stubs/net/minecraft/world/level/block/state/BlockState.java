// Minecraft stand-in: no stand-in block holds a fluid.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * States compare by block and values map here; Minecraft keeps one shared instance per combination
 * of values.
 */
public record BlockState(Block m_60734_, Map<BooleanProperty, Boolean> values) {

    public record FluidState(boolean m_76178_) {}

    public boolean m_60795_() { return m_60734_.properties.air(); }
    public boolean m_247087_() { return m_60734_.properties.replaceable(); }
    public FluidState m_60819_() { return new FluidState(true); }
    public boolean m_60713_(Block block) { return m_60734_ == block; }
    public boolean m_204336_(Set<Block> tag) { return tag.contains(m_60734_); }

    public BlockState m_61124_(BooleanProperty property, boolean value) {
        Map<BooleanProperty, Boolean> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(m_60734_, changed);
    }
}
