// Minecraft stand-in.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public class BlockBehaviour {

    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    /**
     * Only two flags here; Minecraft's block properties also hold hardness, sound, light and more.
     */
    public record Properties(boolean air, boolean replaceable) {

        public static Properties m_60926_(Block block) { return block.properties; }
    }
}
