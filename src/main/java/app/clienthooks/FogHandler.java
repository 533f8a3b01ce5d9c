/*
 * Overrides fog with the current session's map settings and otherwise leaves the game's fog alone.
 * onRenderFog, when the map has a height range set, cancels the event and uses the map's minimum
 * and maximum heights as cylinder fog distances; onComputeFogColor tints fog with the map's
 * secondary colour when its colours are set. Either handler returns early when there is no
 * session, no map or the flag is unset.
 */
package app.clienthooks;

import app.maps.MapDefinition;

import bf.game.GameManager;
import bf.game.GameSession;

import com.mojang.blaze3d.shaders.FogShape;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ViewportEvent;

@OnlyIn(Dist.CLIENT)
public final class FogHandler {
   public static final Object2IntMap<String> keyCountsA = new Object2IntOpenHashMap();
   public static final Object2IntMap<String> keyCountsB = new Object2IntOpenHashMap();

   public static void onRenderFog(ViewportEvent.RenderFog event) {
      Minecraft minecraft = Minecraft.m_91087_();
      // Underwater fog is left to the game
      if (!event.isCancelable() || minecraft.f_91074_ != null && minecraft.f_91074_.m_5842_()) {
         return;
      }
      GameSession session = GameManager.getInstance().getCurrentGame();
      if (session == null) {
         return;
      }
      MapDefinition map = session.getMapDefinition();
      if (map == null || !map.heightRangeSet) {
         return;
      }
      // Forge applies the new distances and shape only when this event is canceled.
      event.setCanceled(true);
      event.setNearPlaneDistance(map.minHeight);
      event.setFarPlaneDistance(map.maxHeight);
      event.setFogShape(FogShape.CYLINDER);
   }

   public static void onComputeFogColor(ViewportEvent.ComputeFogColor event) {
      GameSession session = GameManager.getInstance().getCurrentGame();
      if (session == null) {
         return;
      }
      MapDefinition map = session.getMapDefinition();
      if (map == null || !map.colorsSet) {
         return;
      }
      // Color(int) reads the low 24 bits as RGB, so 0x336699 gives 0.2, 0.4 and 0.6.
      Color fogColor = new Color(map.colorSecondary);
      event.setRed(fogColor.getRed() / 255.0f);
      event.setGreen(fogColor.getGreen() / 255.0f);
      event.setBlue(fogColor.getBlue() / 255.0f);
   }
}
