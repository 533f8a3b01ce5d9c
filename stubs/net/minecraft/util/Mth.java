// Stand-in for Minecraft's math helpers: sine, cosine and flooring.
package net.minecraft.util;

public class Mth {
    public static float m_14031_(float value) {
        return (float) Math.sin(value);
    }

    public static float m_14089_(float value) {
        return (float) Math.cos(value);
    }

    public static int m_14107_(double value) {
        return (int) Math.floor(value);
    }
}
