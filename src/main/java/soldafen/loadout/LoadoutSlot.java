/*
 * Holds one clickable loadout entry and draws it: a dark half-transparent box when no stat
 * listener is given, a 16x16 icon and the loadout name beside it. The owning screen places and
 * sizes the slot through the setters, asks contains for hit testing and calls renderHighlight to
 * draw a pulsing glow frame in the player's team colour. The item, index and label lines are fixed
 * at construction; only the bounds can change afterwards.
 */
package soldafen.loadout;

import bf.game.GameManager;
import bf.game.GameSession;
import bf.point.Loadout;
import app.modifier.StatListener;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.Rectangle;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public final class LoadoutSlot {
   /**
    * May be null, in which case render draws only the background.
    */
   private final Loadout item;
   private final int index;
   private final String[] lines;
   private int x;
   private int y;
   private int width;
   private int height;

   public LoadoutSlot(int x, int y, Loadout item, int width, int height, String[] lines, int index) {
      this.x = x;
      this.y = y;
      this.item = item;
      this.width = width;
      this.height = height;
      this.lines = lines;
      this.index = index;
   }

   public void render(Minecraft minecraft, PoseStack stack, int mouseX, int mouseY, float partialTick, StatListener listener) {

      if (listener == null) {
          // The background appears only when listener is null; the listener is not used in any
          // other way here.
          GuiDraw.fillRectWithAlpha(stack, x, y, width, height, 0, 0.5f);
      }

      if (this.item != null) {
         // The texture name comes from the loadout name, e.g. "Frag Grenade" becomes
         // textures/gui/game/loadout/frag_grenade.png.
         ResourceLocation texture = SoldaFen.resourceLocation("textures/gui/game/loadout/" + this.item.getName().replace(" ", "_").toLowerCase(Locale.ROOT) + ".png");
         // " Grenade" is stripped from the label, so "Frag Grenade" shows as "Frag"; the text
         // starts at x + 20, right of the icon drawn at x + 2.
         GuiDraw.drawString(minecraft, stack, Component.m_237113_(this.item.getName().replaceAll(" Grenade", "")), (double)(this.x + 20), (double)(this.y + 7));
         GuiDraw.drawTexture(stack, this.x + 2, this.y + 2, texture, 16.0F, 16.0F);
      }
   }

   public void renderHighlight(PoseStack stack, int thickness) {
      // Get the minecraft instance
      Minecraft minecraft = Minecraft.m_91087_();

      // Check that there's a local player to work off of
      if (minecraft.f_91074_ == null) return;

      GameSession game = GameManager.getInstance().getCurrentGame();

      // Fallback glow colour used when there is no current game.
      int color = 0xFFBA00;
      if (game != null) {
         // Uses the colour from the style of the local player's team, looked up by UUID.
         color = game.getGameMode().getTeam(minecraft.f_91074_.m_20148_()).getStyle().m_131135_().m_131265_();
      }

      // The pulse swings between 0 and 2 as the animation ticks advance, with one cycle every 20π
      // (about 63) ticks.
      float pulse = 1.0F + (float) Math.sin((double) (GuiDraw.getAnimationTicks() / 10.0F));
      // The four strips sit outside the slot: left, right, top and bottom; the top and bottom ones
      // are width + 2 * thickness wide so they cover the corners.
      GuiDraw.drawGlowRect(stack, this.x - thickness, this.y, thickness, this.height, color, pulse);
      GuiDraw.drawGlowRect(stack, this.x + this.width, this.y, thickness, this.height, color, pulse);
      GuiDraw.drawGlowRect(stack, this.x - thickness, this.y - thickness, this.width + thickness * 2, thickness, color, pulse);
      GuiDraw.drawGlowRect(stack, this.x - thickness, this.y + this.height, this.width + thickness * 2, thickness, color, pulse);
   }

   public boolean contains(int pointX, int pointY) {
      // java.awt.Rectangle includes the left and top edges but not x + width or y + height, so a
      // point exactly on the right edge is outside.
      return new Rectangle(this.x, this.y, this.width, this.height).contains(pointX, pointY);
   }

   public Loadout getItem() {
      return this.item;
   }

   public int getIndex() {
      return this.index;
   }

   public String[] getLines() {
      // Returns the array itself, so changes to it by a caller show up in this slot.
      return this.lines;
   }

   public void setX(int x) {
      this.x = x;
   }

   public void setY(int y) {
      this.y = y;
   }

   public void setWidth(int width) {
      this.width = width;
   }

   public void setHeight(int height) {
      this.height = height;
   }
}
