package com.cyvovia.soldafen.client;

import com.cyvovia.soldafen.client.gui.GuiDraw;

import net.minecraft.client.Minecraft;

/**
 * Moves the model previews of the menus (the player preview and the other players' dummies) on,
 * once for each game tick that passed since the last frame.
 */
public class RenderHandler {
    private long lastTick = -1L;

    public void onRenderTick(Minecraft minecraft, float partialTicks) {
        if (minecraft.f_91073_ == null) return;
        long tick = minecraft.f_91073_.m_46467_();
        if (tick == this.lastTick) return;
        this.lastTick = tick;
        GuiDraw.playerPreview.tickAll();
        GuiDraw.dummyPlayers.tickAll();
    }
}
