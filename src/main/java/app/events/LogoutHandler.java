/*
 * Syncs all cached player data through the leaving player's f_19853_, then drops server players
 * from their game session.
 */
package app.events;

import bf.game.GameManager;

import com.cyvovia.soldafen.common.player.PlayerDataCache;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;

public final class LogoutHandler {
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        PlayerDataCache.syncAll(event.getEntity().f_19853_);
        // The leaving player leaves their game too.
        if (event.getEntity() instanceof ServerPlayer player) GameManager.getInstance().removePlayer(player);
    }
}
