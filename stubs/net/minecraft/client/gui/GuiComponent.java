// Stand-in for Minecraft's gui drawing base (drawing does nothing here).
package net.minecraft.client.gui;

public abstract class GuiComponent {

    /** blit: a region (u, v, width, height) of the bound texture of the given size, at x, y. */
    public static void m_93133_(com.mojang.blaze3d.vertex.PoseStack pose, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
    }
}
