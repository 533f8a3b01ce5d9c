/*
 * Draws the lobby: a full-screen gradient that fades out, a bootcamp invitation for connected
 * players who have not completed it, and an anticheat notice when a cheat is detected. The chat
 * list, the searching flag and the fade alpha are static fields. They outlive any single screen,
 * so the fade runs once rather than each time the screen opens. init adds the player card and the
 * three side buttons only when no cheat is detected, so the notice appears without them.
 */
package bf.menu;

import bf.inventory.PlayerData;
import bf.font.Fonts;
import bf.killfeed.KillFeedEntry;
import bf.prompt.BaseScreen;
import bf.player.InviteButton;
import bf.player.MenuButton;
import app.client.gui.player.PlayerCardPanel;
import bf.player.SearchButton;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.client.ClientManager;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.cyvovia.soldafen.client.gui.TextUtil;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import com.mojang.blaze3d.vertex.PoseStack;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import net.minecraft.ChatFormatting;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public final class LobbyScreen extends LinkOpener {
   private static final ResourceLocation overshadowTexture = SoldaFen.resourceLocation("textures/gui/menu/bootcamp_overshadow.png");
   /**
    * The static block seeds this list with one entry under the "-cloud-" name, holding the
    * localized party chat message.
    */
   public static ObjectList<KillFeedEntry> chatMessages = new ObjectArrayList<>();
   private static boolean searching = false;
   /**
    * Because this is static, fade progress carries across screen instances. m_86600_ lowers it by
    * 0.02 per call, reaching about zero after roughly 50 calls.
    */
   private static float overshadowAlpha = 1.0F;
   public MenuButton menuButton;

   static {
      chatMessages.add(new KillFeedEntry("-cloud-", I18n.m_118938_("bf.message.party.chat"
         , new Object[0])));
   }

   public LobbyScreen() {
      super(
         Component.m_237115_("bf.screen.menu.lobby"),
         Component.m_237115_("bf.menu.button.nav.text.lobby"),
         "bf.menu.lobby.title",
         "bf.menu.lobby.description"
      );
      this.tabIndex = 0;
   }

   public static boolean isSearching() {
      return searching;
   }

   public static void setSearching(boolean value) {
      searching = value;
   }

   @Override
   public void m_6305_(PoseStack stack, int mouseX, int mouseY, float partialTicks) {
      super.m_6305_(stack, mouseX, mouseY, partialTicks);
      int centerX = this.f_96543_ / 2;
      int centerY = this.f_96544_ / 2;
      PlayerData playerData = PlayerDataCache.getCloudData(this.f_96541_);
      // Both alpha arguments come from overshadowAlpha, so this overlay fades as m_86600_ lowers
      // it.
      GuiDraw.drawGradient(stack, 0.0F, this.f_96543_, this.f_96544_, -1.6711423E7F, -16777216, 0, overshadowAlpha, overshadowAlpha, 0.0F);
      // The bootcamp overlay needs both an unfinished bootcamp and a live cloud connection.
      if (!playerData.bootcampCompleted && ClientManager.getInstance().getCloudManager().getConnectionHandler().isConnected()) {
         // The sine of the render ticks divided by 35 gives a value from -1 to 1. Multiplied by 5
         // below, it moves the title between centerY - 45 and centerY - 35.
         float bounce = (float)Math.sin(GuiDraw.getRenderTicks() / 35.0F);
         // The pushed pose is moved 15 along z so the overlay draws above earlier content. This
         // push must stay paired with the pop at the end of the block.
         stack.m_85836_();
         stack.m_85837_(0.0, 0.0, 15.0);
         GuiDraw.drawTexture(stack, 0.0F, 0.0F, overshadowTexture, this.f_96543_, this.f_96544_, 0.0F, 1.0F, -171);
         GuiDraw.drawCenteredTexture(stack, (float)centerX, (float)centerY, BaseScreen.BOOTCAMP_TEXTURE, 200.0F, 200.0F);
         GuiDraw.drawCenteredTextScaled(
            this.f_96541_,
            stack,
            Component.m_237115_("bf.message.welcome.bootcamp.title").m_130948_(Fonts.TITLE),
            (float)centerX,
            (float)centerY - 40.0F + 5.0F * bounce,
            2.0F
         );
         // The bootcamp name is wrapped in yellow and reset codes before it is inserted, so only
         // that name is coloured.
         String text = I18n.m_118938_(
            "bf.message.welcome.bootcamp.description", new Object[]{"" + ChatFormatting.YELLOW + I18n.m_118938_("bf.message.bootcamp.title"
               , new Object[0]
            ) + ChatFormatting.RESET}
         );
         ObjectList<String> lines = TextUtil.wrapText(this.f_96541_, text, 300);
         int i = 0;

         for (String line : lines) {
            // Lines step 10 down from centerY - 10; for example, the second line lands at centerY.
            GuiDraw.drawCenteredText(this.f_96541_, stack, Component.m_237113_(line), (float)centerX, (float)(centerY - 10 + 10 * i));
            i++;
         }

         // The searching line, with animated dots, is shown only inside the bootcamp overlay, 50
         // below centre.
         if (isSearching()) {
            GuiDraw.drawCenteredText(
               this.f_96541_,
               stack,
               Component.m_237115_("bf.menu.lobby.searching").m_7220_(Component.m_237113_(GuiDraw.getLoadingDots())).m_130940_(ChatFormatting.GREEN),
               (float)centerX,
               (float)(centerY + 50)
            );
         }

         stack.m_85849_();
      }

      if (ClientManager.isCheatDetected()) {
         // This equals centerY - 10, since both use the same integer division.
         int titleY = this.f_96544_ / 2 - 10;
         GuiDraw.drawCenteredText(
            this.f_96541_,
            stack,
            Component.m_237115_("bf.menu.text.anticheat.detected.title").m_130940_(ChatFormatting.RED),
            (float)centerX,
            (float)titleY
         );
         // The detection count is inserted in red, then switched back to gray to match the
         // surrounding text.
         String text = I18n.m_118938_("bf.menu.text.anticheat.detected.par1"
            , new Object[]{"" + ChatFormatting.RED + String.valueOf(playerData.getDetections().size()) + ChatFormatting.GRAY});
         ObjectList<String> lines = TextUtil.wrapText(this.f_96541_, text, 350);
         int i = 0;

         for (String line : lines) {
            // At half scale the lines step only 5 apart, starting 15 below the title: titleY + 15,
            // then titleY + 20.
            GuiDraw.drawCenteredTextScaled(this.f_96541_, stack, Component.m_237113_(line).m_130940_(ChatFormatting.GRAY), (float)centerX, (float)(titleY + 15 + 5 * i), 0.5F);
            i++;
         }
      }
   }

   @Override
   public void m_86600_() {
      super.m_86600_();
      // The guard stops further decrements once the alpha is no longer positive.
      if (overshadowAlpha > 0.0F) {
         overshadowAlpha -= 0.02F;
      }
   }

   @Override
   public void init() {
      super.init();
      // For a width of 400, left is 27, the card panel starts at 141 and buttonX is 375.
      int left = this.f_96543_ / 2 - 173;
      int margin = 15;
      int buttonX = this.f_96543_ - margin - 10;
      int top = 55;
      // When a cheat is detected, none of these widgets are added and menuButton is not assigned
      // here.
      if (!ClientManager.isCheatDetected()) {
         this.addWidget(new PlayerCardPanel(left + 114, 55, 241, 130, this));
         // The buttons share one column and stack 18 apart, 15 high plus a gap of 3, at 55, 73 and
         // 91.
         this.addWidget(this.menuButton = new MenuButton(buttonX, 55, 15, 15, this));
         this.addWidget(new SearchButton(buttonX, 73, 15, 15, this));
         this.addWidget(new InviteButton(buttonX, 91, 15, 15, this));
      }
   }
}
