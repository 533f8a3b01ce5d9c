/*
 * Forwards each DamageEvent whose entity is a player in a session to that session's game mode
 * through handleEntityAction, passing the event's cause; it cancels nothing.
 */
package app.events;

import app.combat.event.DamageEvent;
import bf.game.GameManager;
import bf.game.GameSession;
import net.minecraft.world.entity.player.Player;

public class InteractionHandler {
   public static void onEntityAction(DamageEvent event) {
      if (event.getEntity() instanceof Player player) {
         GameSession gameSession = GameManager.getInstance().getGameForPlayer(player);
         if (gameSession != null) {
            gameSession.getGameMode().handleEntityAction(player, event.getCause());
         }
      }
   }
}
