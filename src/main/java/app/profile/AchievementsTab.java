/*
 * A profile tab that lists every achievement in Achievements.ACHIEVEMENTS_BY_ID in a vertical
 * scroll list, marking each entry as unlocked when the profile's unlockedIds contains its id. init
 * places and sizes the list, then clears and refills it. m_6305_ draws a title and a description
 * near the bottom edge. When the list holds no entries, it also draws a red icon and a red no-data
 * message at the centre.
 */
package app.profile;

import bf.achievement.Achievement;
import bf.achievement.Achievements;
import bf.font.Fonts;
import app.gui.scroll.VerticalScrollList;
import bf.textpanel.AchievementEntry;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class AchievementsTab extends ProfileTab {
   /**
    * The bounds given here are placeholders, since init overwrites left, top, width and height
    * every time it runs.
    */
   private final VerticalScrollList achievementList = new VerticalScrollList(0, 84, 235, 148, this);

   public AchievementsTab(Screen parent, UUID uuid) {
      super(parent, uuid, Component.m_237110_("bf.screen.profile.achievements", new Object[]{uuid}));
   }

   @Override
   public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
      super.m_6305_(poseStack, mouseX, mouseY, partialTicks);
      int i = this.f_96543_ / 2;
      int j = this.f_96544_ / 2;
      GuiDraw.drawTextCentered(this.f_96541_, poseStack, Component.m_237115_("bf.profile.achievements.title").m_130948_(Fonts.DEFAULT), i, this.f_96544_ - 52, 0.5F);
      GuiDraw.drawTextCentered(
         this.f_96541_, poseStack, Component.m_237115_("bf.profile.achievements.description"), i, this.f_96544_ - 47, 0.5F
      );
      // init adds one entry per achievement whether it is unlocked or not, so this case only
      // arises when no achievements are registered.
      if (this.achievementList.getEntries().isEmpty()) {
         int k = 64;
         // The 64-unit icon is shifted back by half its size so that it centres on (i, j). It is
         // then raised by 14 to leave room for the message drawn at j + 26.
         GuiDraw.drawIcon(
            poseStack,
            (float)i - (float)k / 2.0F,
            (float)j - (float)k / 2.0F - 14.0F,
            k,
            ChatFormatting.RED.m_126665_().intValue()
         );
         GuiDraw.drawTextCentered(
            this.f_96541_,
            poseStack,
            Component.m_237115_("bf.message.achievement.nodata").m_130940_(ChatFormatting.RED).m_130948_(Fonts.DEFAULT),
            i,
            j + 26
         );
      }
   }

   @Override
   public void init() {
      super.init();
      int x = this.f_96543_ / 2 - 160;
      int margin = 4;
      // Clearing first stops repeated init calls from stacking duplicate entries.
      this.achievementList.clearEntries();
      this.achievementList.left = x + 25 + margin;
      this.achievementList.top = 60;
      // With a margin of 4, the list starts 29 to the right of x and is 272 wide.
      this.achievementList.width = 280 - margin * 2;
      this.achievementList.height = this.f_96544_ - 115;
      this.achievementList.visible = true;
      this.addWidget(this.achievementList);

      for (Achievement achievement : Achievements.ACHIEVEMENTS_BY_ID.values()) {
         boolean unlocked = this.profile.unlockedIds.contains(achievement.getId());
         this.achievementList.addEntry(new AchievementEntry(achievement, unlocked));
      }
   }
}
