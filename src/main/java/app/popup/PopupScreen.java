/*
 * Modal popup that draws over a parent screen, showing a title, a wrapped description, a header
 * strip and a character image, all animated in over a few ticks. The constructor wraps the
 * description once and fixes the box height from the line count. Each tick eases animProgress
 * toward 1, and render blends it with the previous tick's value for smooth motion. The PopupType
 * picks the sound, the header colour, the title colour and an optional second button beside Okay.
 * A FAIL type also swaps the character image and sways the box.
 */
package app.popup;

import com.cyvovia.bflib.cloud.common.PopupType;
import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.cyvovia.soldafen.client.gui.ScissorUtil;
import com.cyvovia.soldafen.common.registry.ModSounds;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Quaternion;
import com.mojang.math.Vector3f;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import javax.annotation.Nonnull;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Mth;

import bf.font.Fonts;
import app.util.Interpolation;
import bf.menu.LinkOpener;
import bf.prompt.BaseScreen;
import bf.rules.RulesScreen;

public class PopupScreen extends Screen {
   public static final String WEBSITE_URL = "https://www.game-portal.example/";
   public static final String DISCORD_URL = "https://community.game-portal.example/";
   private static final ResourceLocation SHADOW_TEXTURE = SoldaFen.resourceLocation("textures/gui/popup/shadow.png");
   private static final ResourceLocation PLAYER_TEXTURE = SoldaFen.resourceLocation("textures/gui/popup/player.png");
   private static final ResourceLocation PLAYER_ERROR_TEXTURE = SoldaFen.resourceLocation("textures/gui/popup/player_error.png");
   private final Screen parentScreen;
   private final MutableComponent title;
   private final MutableComponent description;
   private final int contentHeight;
   private final int width;
   private final boolean failed;
   private final ObjectList<FormattedCharSequence> lines;
   private final PopupType type;
   private float animProgress;
   private float prevAnimProgress = 0.0F;

   public PopupScreen(Screen parentScreen, MutableComponent title, MutableComponent description, PopupType type) {
      // The narrated title joins both strings with a comma, so the description is part of it.
      super(Component.m_237113_(title.getString() + ", " + description.getString()));
      int padding = 10;
      this.parentScreen = parentScreen;
      this.title = title;
      this.description = description;
      this.type = type;
      this.width = 300;
      // Text is wrapped to 210 px, 90 px less than the box width, which leaves room on the right
      // for the character image.
      this.lines = new ObjectArrayList(Minecraft.m_91087_().f_91062_.m_92923_(description, this.width - 90));
      // Rows are 10 px apart, plus 80 px for the header and buttons; three wrapped lines give a
      // 110 px box.
      this.contentHeight = this.lines.size() * 10 + 80;
      this.failed = type == PopupType.FAIL;
   }

   public void m_86600_() {
      if (this.parentScreen != null) {
         this.parentScreen.m_86600_();
      }

      // The previous value is kept so render can blend between ticks with partialTick.
      this.prevAnimProgress = this.animProgress;
      // Eases 20% of the remaining distance toward 1 each tick: 0, 0.2, 0.36, 0.488 and so on,
      // approaching 1 but never passing it.
      this.animProgress = Mth.m_14179_(0.2F, this.animProgress, 1.0F);
   }

   public void m_7856_() {
      Minecraft minecraft = this.getMinecraft();
      if (this.parentScreen != null) {
         // The parent is initialised at this screen's size because it keeps rendering underneath
         // and must match the current window.
         this.parentScreen.m_6575_(minecraft, this.f_96543_, this.f_96544_);
      }

      // The second argument is the pitch, so a failure plays the vanilla sound at half pitch.
      minecraft.m_91106_().m_120367_(SimpleSoundInstance.m_119752_(this.failed ? SoundEvents.f_12209_ : ModSounds.SOUND_GUI_NEW_MESSAGE.get(), this.failed ? 0.5F : 1.0F));
      int centerX = this.f_96543_ / 2;
      int centerY = this.f_96544_ / 2;
      int left = centerX - this.width / 2;
      // The box is centred, and buttons sit 20 px above its bottom edge; on a 400 px wide screen
      // left is 200 - 150 = 50.
      int top = centerY - this.contentHeight / 2;
      // Okay always returns to the parent screen, which may be null.
      this.m_142416_(new ActionButton(left + 8, top + this.contentHeight - 20, 30, 15, Component.m_237115_("bf.message.okay"), (button) -> {
         minecraft.m_91152_(this.parentScreen);
      }).build());
      // Only UPDATE, RULES and DISCORD_LINK add a second button at left + 80; other types show
      // only Okay.
      if (this.type == PopupType.UPDATE) {
         this.m_142416_(new ActionButton(left + 80, top + this.contentHeight - 20, 60, 15, Component.m_237115_("bf.cloud.popup.update.button"), (button) -> {
            LinkOpener.open(minecraft, "https://www.game-portal.example/");
         }).setTooltip(Component.m_237115_("bf.cloud.popup.update.button.tip")).build());
      } else if (this.type == PopupType.RULES) {
         this.m_142416_(new ActionButton(left + 80, top + this.contentHeight - 20, 60, 15, Component.m_237115_("bf.cloud.popup.rules.button"), (button) -> {
            minecraft.m_91152_(new RulesScreen(this));
         }));
      } else if (this.type == PopupType.DISCORD_LINK) {
         this.m_142416_(new ActionButton(left + 80, top + this.contentHeight - 20, 60, 15, Component.m_237115_("bf.cloud.popup.discord.button"), (button) -> {
            LinkOpener.open(minecraft, "https://community.game-portal.example/");
         }).setTooltip(Component.m_237115_("bf.cloud.popup.discord.button.tip")).build());
      }

   }

   public void m_6305_(@Nonnull PoseStack stack, int mouseX, int mouseY, float partialTick) {
      if (this.parentScreen != null) {
         this.parentScreen.m_6305_(stack, mouseX, mouseY, partialTick);
      }

      float animValue = Interpolation.lerp(this.animProgress, this.prevAnimProgress, partialTick);
      stack.m_85836_();
      // The z offset lifts the popup above whatever the parent drew.
      stack.m_85837_(0.0D, 0.0D, 100.0D);
      int black = -16777216;
      int color = 5592405;
      // The header strip colour depends on type; other types keep the default.
      if (this.type == PopupType.UPDATE) {
         color = -171;
      } else if (this.type == PopupType.RULES) {
         color = -16777216 + ChatFormatting.RED.m_126665_();
      } else if (this.type == PopupType.DISCORD_LINK) {
         color = Fonts.ACCENT_STYLE.m_131135_().m_131265_();
      }

      int padding = 10;
      int centerX = this.f_96543_ / 2;
      int centerY = this.f_96544_ / 2;
      float left = (float)centerX - (float)this.width / 2.0F;
      float top = (float)centerY - (float)this.contentHeight / 2.0F;
      GuiDraw.drawTexture(stack, (float)centerX, (float)centerY, BaseScreen.BACKGROUND_TEXTURE, (float)this.f_96543_, (float)this.f_96543_, 0.0F, animValue);
      // The dimming fades in with the animation, up to 40% opacity.
      GuiDraw.fillRect(stack, 0.0F, 0.0F, (float)this.f_96543_, (float)this.f_96544_, -16777216, 0.4F * animValue);
      if (this.failed) {
         // Shake the popup while it fades in
         float sway = (float)Math.sin((double)(GuiDraw.getTime() / 2.0F));
         // The sway amplitude is 2 degrees times (1 - animValue), so at animValue 0.5 the box
         // tilts by at most 1 degree, and the sway stops as the animation settles.
         stack.m_85845_(new Quaternion(Vector3f.f_122227_.m_122240_(2.0F * sway * (1.0F - animValue))));
      }

      GuiDraw.drawBox(stack, left, top, (float)this.width, (float)this.contentHeight, -16777216, 0.85F);
      GuiDraw.fillRect(stack, left, top + 6.0F, (float)this.width, 15.0F, color, 1.0F);
      // The scissor keeps the character image, which is centred 64 px in from the right edge, from
      // drawing outside the box.
      ScissorUtil.enableScissor(this.f_96541_, (int)left, (int)top, this.width, this.contentHeight);
      int textureSize = 128;
      float halfSize = 64.0F;
      float textureX = left + (float)this.width - 64.0F;
      float textureY = top + 64.0F;
      GuiDraw.drawTexture(stack, textureX, textureY, SHADOW_TEXTURE, 128.0F, 128.0F);
      // The character starts 30 px to the right and slides to rest as animValue reaches 1.
      GuiDraw.drawTexture(stack, textureX + 30.0F * (1.0F - animValue), textureY, this.failed ? PLAYER_ERROR_TEXTURE : PLAYER_TEXTURE, 128.0F, 128.0F, 0.0F, 0.3F * animValue);
      ScissorUtil.disableScissor();
      // The text slides in by 10 px.
      float textX = left + 10.0F * animValue;
      // The title is green for success and red for failure; UPDATE and RULES override it to black
      // and DISCORD_LINK to white.
      ChatFormatting formatting = this.failed ? ChatFormatting.RED : ChatFormatting.GREEN;
      if (this.type == PopupType.UPDATE || this.type == PopupType.RULES) {
         formatting = ChatFormatting.BLACK;
      } else if (this.type == PopupType.DISCORD_LINK) {
         formatting = ChatFormatting.WHITE;
      }

      GuiDraw.drawText(this.f_96541_, stack, (Component)this.title.m_130940_(formatting).m_130948_(Fonts.TITLE), (double)textX, (double)(top + 10.0F));
      // The description starts 40 px below the top and uses the same 10 px row height as
      // contentHeight.
      GuiDraw.drawLines(this.f_96541_, stack, this.lines, textX, top + 40.0F, 10);
      // Buttons are drawn last, inside the raised and possibly rotated pose, so they stay on top
      // and move with the box.
      super.m_6305_(stack, mouseX, mouseY, partialTick);
      // Popping the pose undoes both the z offset and any sway rotation before the next frame.
      stack.m_85849_();
   }
}
