/*
 * Draws a scope flare near each other player who crouches while holding a gun with a sight texture
 * and is in the local player's line of sight. Players on the local player's team in the current
 * game session are skipped; when there is no session, nobody is skipped this way. The flare sits
 * along the player's facing, bobs over time and grows with its squared distance from the local
 * player.
 */
package render;

import app.clienthooks.FirstPersonRenderer;
import app.item.GunItem;
import app.item.SightSettings;
import app.util.Interpolation;
import bf.game.GameManager;
import bf.game.GameSession;
import bf.game.Team2;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.cyvovia.soldafen.common.player.PlayerData;
import com.cyvovia.soldafen.common.player.PlayerDataCache;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.Random;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;

public final class PlayerMarkerRenderer extends BaseRenderer {
   private static final float maxRange = 128.0F;
   private static final float iconRange = 32.0F;
   private static final double offsetScale = 0.75;

   @Override
   public void render(RenderLevelStageEvent event, Minecraft mc, Iterable<Entity> world, Random random, float partialTick) {
      GameSession<?, ?, ?, ?> session = GameManager.getInstance().getCurrentGame();
      world.forEach(entity -> {
         // Comparing entity ids leaves out the local player's own body.
         if (entity instanceof Player player && entity.m_19879_() != mc.f_91074_.m_19879_()) {
            UUID entityUUID = player.m_20148_();
            boolean canRender = true;
            UUID clientUUID = mc.m_91094_().m_240411_();
            if (session != null) {
               // players on the local player's own team get no marker
               for (Team2 team : session.getGameMode().getTeams()) {
                  ObjectList<UUID> members = team.getPlayers();
                  if (members.contains(clientUUID) && members.contains(entityUUID)) {
                     canRender = false;
                     break;
                  }
               }
            }

            if (!canRender) return;
            if (player.m_21205_().m_41619_() || !(player.m_21205_().m_41720_() instanceof GunItem item)) return;

            PlayerData playerData = PlayerDataCache.getPlayerData(entityUUID);
            SightSettings settings = item.getSightSettings(player.m_21205_());
            if (!mc.f_91074_.m_142582_(player) || settings.texture == null || !playerData.isCrouching()) return;

            // Direction from yaw plus 15 degrees and from pitch, in radians; x and z are not
            // scaled by the pitch's cosine, so the offset keeps its full horizontal length.
            double x = -Mth.m_14031_((player.m_146908_() + 15.0F) / 180.0F * (float)Math.PI);
            double y = -Mth.m_14031_(player.m_146909_() / 180.0F * (float)Math.PI);
            double z = Mth.m_14089_((player.m_146908_() + 15.0F) / 180.0F * (float)Math.PI);
            float time = Interpolation.lerp(playerData.facingBlend, playerData.prevFacingBlend, partialTick);
            float ox = (float)Math.sin(GuiDraw.getRenderTime() / 17.0F);
            // ox swings in -1..1 and shifts the phase of a second sine, giving oy between 0.5 and
            // 2.5 times the facing blend.
            float oy = (1.5F + (float)Math.sin(GuiDraw.getRenderTime() / 16.0F + 3.0F * ox)) * time;

            Vec3 pos = player.m_20299_(partialTick);
            // dist is the squared distance to the unscaled offset point, so a player 4 blocks away
            // gives 16 and a texture size of 512.
            float dist = (float)mc.f_91074_.m_20275_(pos.f_82479_ + x, pos.f_82480_ + y, pos.f_82481_ + z);
            // The point is the eye position plus the offset scaled by 0.75, raised by 0.1.
            GuiDraw.drawWorldTexture(mc, event.getPoseStack(), FirstPersonRenderer.scopeFlareTexture, pos.f_82479_ + x * 0.75, pos.f_82480_ + 0.10000000149011612 + y * 0.75, pos.f_82481_ + z * 0.75, 32.0F * dist, 32.0F * dist, oy, false);
         }
      });
   }
}
