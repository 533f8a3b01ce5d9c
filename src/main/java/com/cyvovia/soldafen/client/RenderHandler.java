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
        // At most 10, as the game runs no more ticks a frame; a jump (another level's time) is not caught up.
        long elapsed = (this.lastTick < 0L || tick < this.lastTick) ? 1L : Math.min(10L, tick - this.lastTick);
        this.lastTick = tick;
        for (long i = 0L; i < elapsed; i++) {
            GuiDraw.playerPreview.tickAll();
            GuiDraw.dummyPlayers.tickAll();
        }
    }
}
