package app.events;

import com.cyvovia.soldafen.common.player.PlayerDataCache;

import net.minecraftforge.event.entity.player.PlayerEvent;

public final class LogoutHandler {
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        // Every logout resyncs PlayerDataCache for the leaving player's level.
        PlayerDataCache.syncAll(event.getEntity().f_19853_);
    }
}
