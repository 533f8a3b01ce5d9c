/*
 * Cancels experience drops from players who belong to a game session; other entities and players
 * outside sessions are left alone.
 */
package app.events;

import bf.game.GameManager;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;

public final class ExperienceHandler {
   public static void onExperienceDrop(LivingExperienceDropEvent event) {
      if (event.getEntity() instanceof Player player && GameManager.getInstance().getGameForPlayer(player) != null) {
         event.setCanceled(true);
      }
   }
}
