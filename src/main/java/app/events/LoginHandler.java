package app.events;

import com.cyvovia.bflib.cloud.RequestType;
import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.common.player.PlayerDataCache;

import net.minecraftforge.event.entity.player.PlayerEvent;

public final class LoginHandler {
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        var player = event.getEntity();
        var playerData = PlayerDataCache.getPlayerData(player);

        // Per-player state is reset on every join, so frozen and stamina values never carry over
        // from before.
        playerData.setFrozen(false);
        playerData.setStamina(0);
        player.m_6842_(false);

        // The sync runs after the reset so the cleared values are the ones synced.
        PlayerDataCache.syncAll(player.f_19853_);
        SoldaFen.getInstance().getCloudRequestHandler().sendRequest(RequestType.PLAYER_DATA, player.m_20148_());
    }
}
