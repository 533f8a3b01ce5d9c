/*
 * Cancels item pickups by frozen players. For other players in a session, it asks the game mode's
 * canPickUp, passing the item entity and its m_32055_() stack.
 */
package app.events;

import bf.game.GameManager;
import bf.game.GameSession;
import com.cyvovia.soldafen.common.player.PlayerData;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;

public final class PickupHandler {
   public static void onItemPickup(EntityItemPickupEvent event) {
      Player player = event.getEntity();
      if (player != null) {
         PlayerData pData = PlayerDataCache.getPlayerData(player);
         if (pData.isFrozen()) {
            event.setCanceled(true);
         } else {
            GameSession gameSession = GameManager.getInstance().getGameForPlayer(player);
            // When player.f_19853_.f_46443_ is true the session is not consulted, so there only
            // the frozen flag can cancel a pickup.
            if (!player.f_19853_.f_46443_ && gameSession != null) {
               ItemEntity entity = event.getItem();
               if (pData.isFrozen() || !gameSession.getGameMode().canPickUp(player, entity, entity.m_32055_())) {
                  event.setCanceled(true);
               }
            }
         }
      }
   }
}
