/*
 * Filters what dying entities drop. BotEntity drops are always cancelled. For a player in a
 * session, when f_19853_.f_46443_ is false, the game mode's filterDrops decides what drops.
 */
package app.events;

import soldafen.bot.BotEntity;
import bf.game.GameManager;
import bf.game.GameSession;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.Collection;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

public final class DropsHandler {
   public static void onLivingDrops(LivingDropsEvent event) {
      if (event.getEntity() instanceof BotEntity) {
         event.setCanceled(true);
      } else if (event.getEntity() instanceof Player) {
         Player player = (Player)event.getEntity();
         GameSession gameSession = GameManager.getInstance().getGameForPlayer(player);
         if (gameSession != null && !player.f_19853_.f_46443_) {
            Collection<ItemEntity> drops = event.getDrops();
            // filterDrops gets a copy of the drops. The event's own collection is refilled in
            // place only when the result has entries, and a null or empty result cancels all
            // drops.
            ObjectArrayList<ItemEntity> dropsArray = new ObjectArrayList(drops);
            ObjectList<ItemEntity> loot = gameSession.getGameMode().filterDrops(player, dropsArray);
            if (loot != null && !loot.isEmpty()) {
               drops.clear();
               drops.addAll(loot);
            } else {
               event.setCanceled(true);
            }
         }
      }
   }
}
