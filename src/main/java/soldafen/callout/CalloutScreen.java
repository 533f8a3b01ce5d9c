/*
 * Shows a modal grid of callout buttons, one per kill event, and sends the chosen callout to the
 * team. Opening the screen lays out square buttons in a 3x3 grid around the screen centre,
 * skipping the middle cell. Each button calls sendCallout, which closes the screen and, when the
 * shared cooldown has run out, posts a team chat line and a vote packet to the server. Each tick
 * the screen closes itself once no game is in the GAME state.
 */
package soldafen.callout;

import bf.network.NetworkHandler;
import bf.network.VotePacket;
import bf.game.GameManager;
import bf.game.GameSession;
import bf.game.GameState;
import bf.point.KillEvent;
import app.popup.ActionButton;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nonnull;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class CalloutScreen extends Screen {
   /**
    * Shared by every instance, so the cooldown survives closing and reopening the screen;
    * sendCallout sets it to 80 and sends nothing while it is above zero.
    */
   public static int cooldownTicks = 0;

   public CalloutScreen() {
      super(Component.m_237113_("Callout"));
   }

   @Override
   protected void m_7856_() {
      super.m_7856_();
      int centerX = this.f_96543_ / 2;
      int centerY = this.f_96544_ / 2;
      int size = 45;
      int gap = 1;
      // Shifts the grid so its middle cell sits on the centre: with size 45 and gap 1, startX =
      // centerX - 68, and the middle column starts at centerX - 22.
      int startX = centerX - (size + size / 2) - gap;
      int startY = centerY - (size + size / 2) - gap;
      int column = 0;
      int row = 0;

      for (KillEvent event : KillEvent.getAll()) {
         // Wraps to a new row after three columns, so the grid has a fixed width of three buttons.
         if (column > 2) {
            column = 0;
            row++;
         }

         // the centre cell of the 3x3 grid stays empty
         if (row == 1 && column == 1) {
            column++;
         }

         MutableComponent title = Component.m_237115_(event.getTranslationKey() + ".title").m_130940_(ChatFormatting.BOLD);
         // Cell position is start plus size and gap per step, e.g. column 2, row 0 gives x =
         // startX + 92.
         this.m_142416_(new ActionButton(startX + size * column + gap * column, startY + size * row + gap * row, size, size, title, button -> this.sendCallout(event))
            .setIcon(event.getIcon())
            .setIconSize(32)
            .setCentered()
            .setTextScale(0.5F));
         column++;
      }
   }

   @Override
   public void m_86600_() {
      GameSession game = GameManager.getInstance().getCurrentGame();
      if (game == null || game.getState() != GameState.GAME) {
         this.m_7379_();
      }
   }

   @Override
   public void m_6305_(@Nonnull PoseStack stack, int mouseX, int mouseY, float partialTick) {
      // The overlay is drawn before super so the buttons render on top of it.
      GuiDraw.fillRect(stack, 0.0F, 0.0F, this.f_96543_, this.f_96544_, GuiDraw.getOverlayColor());
      super.m_6305_(stack, mouseX, mouseY, partialTick);
   }

   public void sendCallout(KillEvent event) {
      // The screen closes on any click, even when the cooldown blocks the callout.
      this.m_7379_();
      if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
         if (cooldownTicks <= 0) {
            if (event != null) {
               cooldownTicks = 80;
               this.f_96541_.f_91074_.m_240287_("[Team] " + I18n.m_118938_(event.getTranslationKey()), null);
               NetworkHandler.sendToServer(new VotePacket(event));
            }
         }
      }
   }
}
