/*
 * On the END phase of each player tick, fetches that player's cached PlayerData and calls tick and
 * then tickClient on it; START-phase events are ignored.
 */
package app.clienthooks;

import com.cyvovia.soldafen.common.player.PlayerData;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;

@OnlyIn(Dist.CLIENT)
public final class PlayerTickHandler {

    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        PlayerData playerData = PlayerDataCache.getPlayerData(event.player);
        playerData.tick(event.player);
        playerData.tickClient(event.player);
    }
}
