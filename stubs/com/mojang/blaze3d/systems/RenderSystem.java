// Stand-in for Blaze3D's render state: keeps the scissor box (nothing is drawn).
package com.mojang.blaze3d.systems;

public class RenderSystem {
    private static int[] scissor;

    public static void m_69488_(int x, int y, int width, int height) {
        scissor = new int[]{x, y, width, height};
    }

    public static void m_69471_() {
        scissor = null;
    }

    /** The scissor box in window pixels, or null when scissoring is off. */
    public static int[] getScissor() {
        return scissor;
    }
}
