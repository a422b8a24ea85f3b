// Minecraft stand-in: grass colour from the climate.
package net.minecraft.world.level;

public class GrassColor {

    /**
     * A formula here; Minecraft looks the colour up in a colormap image from the same two climate
     * values.
     */
    public static int m_46415_(double temperature, double downfall) {
        double t = temperature, d = downfall * t;
        return (int) (0x80 + 0x40 * t - 0x78 * d) << 16 | (int) (0xb4 + 0x20 * d) << 8 | (int) (0x97 - 0x40 * t - 0x20 * d);
    }

    public static int m_276205_() { return m_46415_(0.5, 1.0); }
}
