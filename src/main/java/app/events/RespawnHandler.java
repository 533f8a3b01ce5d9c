/*
 * Removes a respawning server player from their game session, so a respawn ends game membership;
 * when m_5776_ is true the handler does nothing.
 */
package app.events;

import bf.game.GameManager;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;

public final class RespawnHandler {
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        var player = event.getEntity();

        if (player.f_19853_.m_5776_())
            return;

        if (player instanceof ServerPlayer serverPlayer) {
            GameManager.getInstance().removePlayer(serverPlayer);
        }
    }
}
