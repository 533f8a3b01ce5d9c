/*
 * Checks block break, place and right-click events against the player's session game mode and
 * cancels whatever it refuses; players in no session are not limited. When the session is also a
 * PurchaseListener and level.m_5776_() is false, a right-click on an ItemAcceptor is handled as a
 * crate purchase and then always cancelled.
 */
package app.events;

import app.modifier.PurchaseListener;
import bf.blockentity.ItemAcceptor;
import bf.game.GameManager;
import bf.game.GameSession;
import bf.network.BlockItemPacket;
import bf.network.NetworkHandler;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;

public final class BlockEventHandler {
   public static void onBlockBreak(BlockEvent.BreakEvent event) {
      Player player = event.getPlayer();
      Block block = event.getLevel().m_8055_(event.getPos()).m_60734_();
      GameSession gameSession = GameManager.getInstance().getGameForPlayer(player);
      if (gameSession != null && !gameSession.getGameMode().canBreakBlock(player, block)) {
         // Breaking gets a DENY result as well as cancellation; place and right-click events are
         // only cancelled.
         event.setResult(Event.Result.DENY);
         event.setCanceled(true);
      }
   }

   public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
      if (event.getEntity() instanceof Player player) {
         GameSession gameSession = GameManager.getInstance().getGameForPlayer(player);
         if (gameSession != null && !gameSession.getGameMode().canPlaceBlock(player, event.getLevel().m_8055_(event.getPos()).m_60734_())) {
            event.setCanceled(true);
         }
      }
   }

   public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
      Player player = event.getEntity();
      // A refused right-click is cancelled, but the method does not return, so the crate step
      // below still runs for it.
      GameSession gameSession = GameManager.getInstance().getGameForPlayer(player);
      if (gameSession != null && !gameSession.getGameMode().canInteractWithBlock(player, event.getLevel().m_8055_(event.getPos()).m_60734_(), event.getPos())) {
         event.setCanceled(true);
      }
      // An open crate in a game that sells crates: a crate emptied getCost ticks ago (or never
      // filled) restocks, its gun goes to the player, and the players see what it holds now.
      if (!event.getLevel().m_5776_() && gameSession instanceof PurchaseListener shop && event.getLevel().m_7702_(event.getPos()) instanceof ItemAcceptor crate) {
         // Example: with getCost 200, a buy at time 1000 sets restockTime to 1200. An empty crate
         // clicked at 1100 skips onBought, while one clicked at 1200 or later gets it.
         long time = event.getLevel().m_46467_();
         if (crate.getStoredItem().m_41619_() && time >= crate.restockTime) shop.onBought(crate);
         if (shop.canBuy(player, crate)) crate.restockTime = time + shop.getCost(crate);
         // After every such click, the stored item is sent to the whole match as it stands after
         // onBought.
         NetworkHandler.sendToMatch(new BlockItemPacket(event.getPos(), crate.getStoredItem()), gameSession);
         event.setCanceled(true);
      }
   }
}
