// Minecraft stand-in.
package net.minecraft.world.level.block;

public class SnowyDirtBlock extends Block {

    /**
     * No snowy property or reaction to snow above here, unlike Minecraft's.
     */
    public SnowyDirtBlock(Properties properties) { super(properties); }
}
