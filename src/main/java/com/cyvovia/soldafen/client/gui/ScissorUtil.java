package com.cyvovia.soldafen.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;

public final class ScissorUtil {

    /**
     * Enable scissor clipping at the specified position and size.
     *
     * @param minecraft Minecraft instance
     * @param x         scissor X position
     * @param y         scissor Y position
     * @param width     scissor width
     * @param height    scissor height
     */
    public static void enableScissor(Minecraft minecraft, int x, int y, int width, int height) {
        final double scale = minecraft.m_91268_().m_85449_();
        final int x0 = (int) (x * scale);
        final int y0 = (int) (y * scale);
        final int x1 = (int) (width * scale);
        final int y1 = (int) (height * scale);

        // Scissor y counts from the bottom edge. For example, window height 480, scale 2, y=10,
        // height=20 gives 480 - (20 + 40) = 420.
        RenderSystem.m_69488_(x0, minecraft.m_91268_().m_85442_() - (y0 + y1), x1, y1);
    }

    /**
     * Disable scissor clipping.
     */
    public static void disableScissor() {
        RenderSystem.m_69471_();
    }
}
