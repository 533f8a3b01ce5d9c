/*
 * Prepares a joining player. It resets frozen state and stamina in the cached player data, calls
 * m_6842_ with false, syncs all cached data through f_19853_ and queues a PLAYER_DATA cloud
 * request keyed by m_20148_. For a server player, it also inserts a player-action packet filter
 * into the connection's Netty pipeline.
 */
package app.events;

import com.cyvovia.bflib.cloud.RequestType;
import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import com.cyvovia.soldafen.server.net.PacketListenerPlayerAction;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;

public final class LoginHandler {
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        var player = event.getEntity();
        var playerData = PlayerDataCache.getPlayerData(player);

        playerData.setFrozen(false);
        playerData.setStamina(0);
        player.m_6842_(false);

        PlayerDataCache.syncAll(player.f_19853_);
        SoldaFen.getInstance().getCloudRequestHandler().queuePlayerRequest(RequestType.PLAYER_DATA, player.m_20148_());

        // As the client's login handler does, the filter goes directly before "packet_handler".
        if (player instanceof ServerPlayer serverPlayer) {
            // Netty's addBefore throws if this handler name is already in the pipeline or if
            // "packet_handler" is absent.
            serverPlayer.f_8906_.f_9742_.channel().pipeline().addBefore("packet_handler", "mod_packet_handler_player_action", new PacketListenerPlayerAction());
        }
    }
}
