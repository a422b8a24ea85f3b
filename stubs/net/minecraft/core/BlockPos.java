// Minecraft stand-in.
package net.minecraft.core;

public class BlockPos {

    int x, y, z;

    public BlockPos(int x, int y, int z) {
        this.x = x; this.y = y; this.z = z;
    }

    public int getX() { return x; }
    public int getZ() { return z; }
    /**
     * Always copies here; Minecraft's BlockPos returns itself and only a mutable one makes a copy.
     */
    public BlockPos immutable() { return new BlockPos(x, y, z); }
    public BlockPos m_7494_() { return new BlockPos(x, y + 1, z); }

    public boolean equals(Object o) { return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z; }

    public int hashCode() { return (x * 31 + y) * 31 + z; }

    public static class MutableBlockPos extends BlockPos {

        public MutableBlockPos() { super(0, 0, 0); }

        public MutableBlockPos m_122178_(int x, int y, int z) {
            this.x = x; this.y = y; this.z = z;
            return this;
        }

        public MutableBlockPos m_122173_(Direction side) { return m_122159_(this, side); }

        public MutableBlockPos m_122159_(BlockPos pos, Direction side) {
            return m_122178_(pos.x + side.x, pos.y + side.y, pos.z + side.z);
        }
    }
}
