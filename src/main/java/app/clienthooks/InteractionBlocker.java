/*
 * Sets a FAIL interaction result on any player interaction event whose player is marked frozen in
 * PlayerDataCache; unfrozen players' events are left unchanged.
 */
package app.clienthooks;

import com.cyvovia.soldafen.common.player.PlayerDataCache;

import net.minecraft.world.InteractionResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

@OnlyIn(Dist.CLIENT)
public final class InteractionBlocker {
   public static void onPlayerInteract(PlayerInteractEvent event) {
      if (PlayerDataCache.getPlayerData(event.getEntity()).isFrozen()) {
         event.setCancellationResult(InteractionResult.FAIL);
      }
   }
}
