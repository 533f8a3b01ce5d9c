/*
 * Holds one on/off client option with its default, its storage key and a highlight fade that marks
 * recent changes. Building one registers it in ClientConfig.settings, which SettingsIo walks for
 * bulk load and save, and also in its group. Clicks change the state and set ClientConfig.dirty.
 * Tick decays the fade, and render blends its last two values by partial tick into a green or red
 * row.
 */
package client.config;

import com.cyvovia.bflib.fds.tag.FDSBase;
import com.cyvovia.bflib.fds.tag.FDSBoolean;
import com.cyvovia.bflib.fds.tag.FDSTagCompound;
import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import app.util.Interpolation;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class Setting {
   private static final ResourceLocation checkIcon = SoldaFen.resourceLocation("textures/gui/menu/icons/check_white.png");
   private static final ResourceLocation crossIcon = SoldaFen.resourceLocation("textures/gui/menu/icons/cross_white.png");
   private final String name;
   private final String descriptionKey;
   private final String key;
   private final boolean defaultValue;
   /**
    * Highlight fade: 1 right after a change and shrunk toward 0 by tick; the previous field keeps
    * the last tick's value.
    */
   float animationProgress;
   float previousAnimationProgress = 0.0F;
   private boolean enabled;

   Setting(String name, String key, boolean defaultState, SettingGroup group) {
      ClientConfig.settings.add(this);
      this.name = name;
      this.descriptionKey = name + ".desc";
      this.key = key;
      this.defaultValue = defaultState;
      this.enabled = defaultState;
      group.addSetting(this);
   }

   /**
    * Steps 1 to 0.75 to 0.5 to 0.25 and back to 1; any other input, for example 0.6, gives 1.
    */
   public static float cycleFraction(float f) {
      if (f == 1.0F) {
         return 0.75F;
      } else if (f == 0.75F) {
         return 0.5F;
      } else if (f == 0.5F) {
         return 0.25F;
      } else {
         return f == 0.25F ? 1.0F : 1.0F;
      }
   }

   public static int cyclePercent(int c) {
      return switch (c) {
         case 25 -> 5;
         case 75 -> 25;
         case 100 -> 75;
         default -> 100;
      };
   }

   public ChatFormatting getTextColor() {
      return this.isEnabled() ? ChatFormatting.GREEN : ChatFormatting.RED;
   }

   /**
    * Index 0 toggles and index 1 restores the default; any other index leaves the state alone but
    * still marks the config dirty and restarts the highlight.
    */
   public void click(Minecraft mc, Screen screen, int index) {
      if (index == 0) {
         this.enabled = !this.enabled;
      } else if (index == 1) {
         this.enabled = this.defaultValue;
      }

      ClientConfig.dirty = true;
      this.animationProgress = 1.0F;
   }

   /**
    * A missing key or a tag that is not a boolean leaves the current state as it is.
    */
   public void load(FDSTagCompound config) {
      if (config.hasTag(this.key)) {
         FDSBase base = config.get(this.key);
         if (base instanceof FDSBoolean value) {
            this.enabled = value.getValue();
         }
      }
   }

   public void save(FDSTagCompound config) {
      config.setBoolean(this.key, this.enabled);
   }

   public String getName() {
      return this.name;
   }

   public String getDescriptionKey() {
      return this.descriptionKey;
   }

   public String getKey() {
      return this.key;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public void render(Minecraft mc, PoseStack poseStack, float x, float y, float width, float height, float mouseX, float mouseY) {
      // Adding -16777216 puts a full alpha byte over the formatting's RGB colour, so the row is
      // drawn opaque.
      int color = -16777216 + (this.isEnabled() ? ChatFormatting.GREEN.m_126665_() : ChatFormatting.RED.m_126665_());
      GuiDraw.fillHighlightedRect(poseStack, x, y, height, width, color, Interpolation.lerp(this.animationProgress, this.previousAnimationProgress, Minecraft.m_91087_().m_91296_()));
      GuiDraw.fillRect(poseStack, x, y + width - 1.0F, height, 1.0F, color);
      int icondim = 16;
      // The icon sits at the row's right end and is centred vertically in the row, 8 pixels each way.
      GuiDraw.drawTintedTexture(poseStack, x + height - width / 2.0F - icondim / 2.0F, y + width / 2.0F - icondim / 2.0F, this.enabled ? checkIcon : crossIcon, icondim, icondim, 0.0F, 1.0F, color);
   }

   public void tick() {
      this.previousAnimationProgress = this.animationProgress;
      // Moves the progress 35% of the way to 0 each tick, so after a click it goes 1, then 0.65,
      // then about 0.42.
      this.animationProgress = (float)Mth.m_14139_(0.35, this.animationProgress, 0.0);
   }
}
