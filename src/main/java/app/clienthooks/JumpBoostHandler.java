/*
 * Runs on each jump of the local player only: it clears PlayerData.forceSync and sends a not-prone
 * ProneStatePacket, then, outside creative mode, charges a session participant with a GameHud a
 * jump cost against the HUD's health.
 */
package app.clienthooks;

import bf.game.GameHud;
import bf.game.GameManager;
import bf.game.GameSession;
import bf.network.NetworkHandler;
import bf.network.ProneStatePacket;

import com.cyvovia.soldafen.common.player.PlayerData;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.living.LivingEvent;

@OnlyIn(Dist.CLIENT)
public final class JumpBoostHandler {
   public static void onLivingJump(LivingEvent.LivingJumpEvent event) {
      Minecraft minecraft = Minecraft.m_91087_();
      if (!(event.getEntity() instanceof Player player) || !player.equals(minecraft.f_91074_)) {
         return;
      }
      PlayerData.forceSync = false;
      // Sent before the creative check, so creative players also leave the prone state when they
      // jump.
      NetworkHandler.sendToServer(new ProneStatePacket(false));
      if (player.m_7500_()) {
         return;
      }
      GameSession session = GameManager.getInstance().getCurrentGame();
      if (session == null) {
         return;
      }
      if (session.isParticipant(player) && session.getHud() instanceof GameHud hud) {
         float health = hud.getHealth();
         float threshold = 3.0f;
         // At exactly 3 the cost is still taken, leaving 0; below it, a velocity of (1.0, 0.42,
         // 0.5) becomes (0.4, 0.42, 0.2), keeping the vertical part.
         if (health < 3.0f) {
            // Too little left: dampen the horizontal momentum of the jump
            player.m_20256_(player.m_20184_().m_82542_(0.4f, 1.0, 0.4f));
         } else {
            hud.reduceHealth(3.0f);
         }
      }
   }
}
