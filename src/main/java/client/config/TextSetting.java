/*
 * A setting holding a string, drawn in quotes and right-aligned to a given point. Clicking the row
 * opens a CommonPanel prompt that gets this setting. setText, which reset also uses, stores the
 * string, marks the config dirty and restarts the highlight. Load writes the field directly, so
 * reading the file leaves the config clean.
 */
package client.config;

import app.popup.CommonPanel;
import app.util.Interpolation;
import com.cyvovia.bflib.fds.tag.FDSBase;
import com.cyvovia.bflib.fds.tag.FDSString;
import com.cyvovia.bflib.fds.tag.FDSTagCompound;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class TextSetting extends Setting {
   private final String defaultText;
   private String text;

   TextSetting(String name, String key, String defaultText, SettingGroup group) {
      super(name, key, false, group);
      this.defaultText = defaultText;
      this.text = defaultText;
   }

   public void setText(String text) {
      this.text = text;
      ClientConfig.dirty = true;
      this.animationProgress = 1.0F;
   }

   public String getText() {
      return this.text;
   }

   @Override
   public void click(Minecraft mc, Screen screen, int index) {
      if (index == 0) {
         // The prompt screen gets an empty title and the translatable prompt text, and it is given
         // the current screen and this setting.
         mc.m_91152_(new CommonPanel(screen, this).withPrompt(Component.m_237119_(), Component.m_237115_("bf.menu.button.settings.prompt")));
      } else if (index == 1) {
         this.setText(this.defaultText);
      }
   }

   @Override
   public void load(FDSTagCompound config) {
      String key = this.getKey();
      if (config.hasTag(key)) {
         FDSBase base = config.get(key);
         // Only a string tag is taken; a missing key or another tag type keeps the current text.
         if (base instanceof FDSString string) {
            this.text = string.value;
         }
      }
   }

   @Override
   public void save(FDSTagCompound config) {
      config.setString(this.getKey(), this.text);
   }

   @Override
   public void render(Minecraft mc, PoseStack poseStack, float x, float y, float width, float height, float mouseX, float mouseY) {
      int color = -1;
      GuiDraw.fillHighlightedRect(poseStack, x, y, height, width, -1, Interpolation.lerp(this.animationProgress, this.previousAnimationProgress, Minecraft.m_91087_().m_91296_()));
      GuiDraw.fillRect(poseStack, x, y + width - 1.0F, height, 1.0F, -1);
      String text = String.format("'%s'", this.text);
      // The text is measured with the client font and drawn ending at mouseX, so 'abc' with its
      // quotes sits right-aligned.
      int textwidth = mc.f_91062_.m_92895_(text);
      GuiDraw.drawText(Minecraft.m_91087_(), poseStack, Component.m_237113_(text), (double)(mouseX - (float)textwidth), (double)mouseY);
   }

   @Override
   public ChatFormatting getTextColor() {
      return ChatFormatting.GRAY;
   }
}
