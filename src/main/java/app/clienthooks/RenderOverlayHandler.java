/*
 * Runs the client overlay work for every rendered frame. In the START phase it only positions the
 * cutscene camera; in the END phase it updates ClientDisplay with the scaled window and the cloud
 * display name, lets the client render handler run, then calls each HUD element in list order with
 * the current session, player data and whether a world is loaded. The bob, sway, tilt, lean and
 * walk fields are shared public state that this class declares but never reads or writes.
 */
package app.clienthooks;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.client.ClientDisplay;
import com.cyvovia.soldafen.client.ClientManager;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;

import hud.overlay.AimShadowOverlay;
import hud.overlay.HudElement;
import hud.overlay.JoinFadeOverlay;
import hud.overlay.MapBackgroundOverlay;
import hud.overlay.PartyOverlay;
import hud.overlay.ScopeOverlay;
import hud.overlay.ScreenshotUploader;
import hud.overlay.VersionWatermark;

import bf.game.GameManager;
import bf.game.GameSession;
import bf.inventory.PlayerData;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;

@OnlyIn(Dist.CLIENT)
public final class RenderOverlayHandler {
   public static final ResourceLocation alliesIcon = SoldaFen.resourceLocation("textures/misc/bfalliesicon.png");
   public static final ResourceLocation axisIcon = SoldaFen.resourceLocation("textures/misc/bfaxisicon.png");
   /**
    * Built once at class load; elements are called in this order every frame, AimShadowOverlay
    * first and MapBackgroundOverlay last, so reordering changes which one draws over another.
    */
   private static final ObjectList<HudElement> renderers = Util.m_137469_((ObjectList)new ObjectArrayList(), renderers -> {
      renderers.add(new AimShadowOverlay());
      renderers.add(new VersionWatermark());
      renderers.add(new PartyOverlay());
      renderers.add(new JoinFadeOverlay());
      renderers.add(new ScopeOverlay());
      renderers.add(new ScreenshotUploader());
      renderers.add(new MapBackgroundOverlay());
   });
   public static float prevBob = 0.0f;
   public static float bob;
   public static float prevSway = 0.0f;
   public static float sway;
   public static float prevTilt = 0.0f;
   public static float tilt;
   public static float prevLean = 0.0f;
   public static float lean = 0.0f;
   // Weapon bob and sway that ViewBobbing moves every client tick.
   public static float bobOffset;
   public static float bobIntensity;
   public static float prevWalkBob;
   public static float walkBob;
   public static float prevSwayX;
   public static float swayX;
   public static float prevSwayZ;
   public static float swayZ;

   public static void onRenderTick(TickEvent.RenderTickEvent event) {
      Minecraft minecraft = Minecraft.m_91087_();
      PoseStack stack = new PoseStack();
      // The pushed pose is popped at the end of the END phase; the START branch returns with it
      // still pushed, which costs nothing since the stack is new each call.
      stack.m_85836_();
      // Before the frame the cutscene camera takes its place on the path; all other work happens
      // in the END phase.
      if (event.phase == TickEvent.Phase.START) {
         ClientManager.getInstance().getCameraPath().render(minecraft, event.renderTickTime);
         return;
      }
      Window window = minecraft.m_91268_();
      // GUI-scaled sizes, so a 1920 by 1080 window at GUI scale 2 gives 960 by 540.
      int width = window.m_85445_();
      int height = window.m_85446_();
      ClientDisplay.updateWindow(window);
      // False on menus and while loading; elements are still called and receive the session, which
      // may be null.
      boolean inGame = minecraft.f_91073_ != null && minecraft.f_91074_ != null;
      PlayerData playerData = PlayerDataCache.getCloudData(minecraft);
      ClientDisplay.updateUsername(minecraft, playerData.getDisplayName().getString());
      ClientManager.getInstance().getRenderHandler().onRenderTick(minecraft, event.renderTickTime);
      GameSession session = GameManager.getInstance().getCurrentGame();
      for (HudElement hudElement : renderers) {
         hudElement.render(event, stack, minecraft, width, height, session, playerData, inGame);
      }
      stack.m_85849_();
   }
}
