package com.cyvovia.soldafen.client;

import bf.game.GameHud;
import bf.network.KillPacket;

import com.cyvovia.soldafen.common.player.PlayerDataCache;

import net.minecraft.client.Minecraft;

/**
 * Keeps what a game's HUD shows in step with the game: the kill cam ends when its time is up or
 * once the local player is alive again.
 */
public class HudRenderer {

    public void tick(GameHud<?> hud, Minecraft minecraft) {
        KillPacket target = hud.getSpectateTarget();
        if (target != null && (target.getTicksLeft() <= 0 || !PlayerDataCache.getPlayerData(minecraft).isActive())) {
            hud.setSpectateTarget(null);
        }
    }
}
