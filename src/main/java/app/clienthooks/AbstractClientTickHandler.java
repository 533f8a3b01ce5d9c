/*
 * Declares a client-only contract for per-tick work: subclasses implement tick, which receives the
 * client tick event, the Minecraft instance, player data, item inventory, game session and flags
 * for game active, player alive and spectating.
 */
package app.clienthooks;

import com.cyvovia.soldafen.common.player.PlayerData;

import bf.game.GameSession;
import bf.inventory.ItemInventory;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;

@OnlyIn(Dist.CLIENT)
public abstract class AbstractClientTickHandler {

   public abstract void tick(
      TickEvent.ClientTickEvent event,
      Minecraft minecraft,
      PlayerData playerData,
      ItemInventory inventory,
      GameSession<?, ?, ?, ?> game,
      boolean gameActive,
      boolean playerAlive,
      boolean spectating
   );
}
