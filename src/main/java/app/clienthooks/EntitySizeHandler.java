/*
 * Lets PlayerSizeHandler adjust the size event of every Player entity except a DummyPlayer, which
 * keeps the size the event already carries; the DummyPlayer test comes first so one never reaches
 * adjustSize.
 */
package app.clienthooks;

import app.client.DummyPlayer;

import com.cyvovia.soldafen.common.player.PlayerSizeHandler;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.EntityEvent;

@OnlyIn(Dist.CLIENT)
public class EntitySizeHandler {
   public static void onEntitySize(EntityEvent.Size size) {
      Entity entity = size.getEntity();
      if (entity instanceof DummyPlayer) {
         return;
      }
      if (entity instanceof Player player) {
         PlayerSizeHandler.adjustSize(size, player);
      }
   }
}
