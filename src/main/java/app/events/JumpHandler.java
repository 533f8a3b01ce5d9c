/*
 * Ends prone state when a prone player jumps.
 */
package app.events;

import bf.network.NetworkHandler;
import bf.network.ProneStatePacket;

import com.cyvovia.soldafen.common.player.PlayerData;
import com.cyvovia.soldafen.common.player.PlayerDataCache;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;

public final class JumpHandler {
    public static void onLivingJump(LivingEvent.LivingJumpEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;

        PlayerData data = PlayerDataCache.getPlayerData(player);
        if (data.isProne()) {
            // Only where f_46443_ is set is the server told through a ProneStatePacket; the local
            // flag is cleared on whichever side handles the jump.
            if (player.f_19853_.f_46443_) {
                NetworkHandler.sendToServer(new ProneStatePacket(false));
            }
            data.setProne(false);
        }
    }
}
