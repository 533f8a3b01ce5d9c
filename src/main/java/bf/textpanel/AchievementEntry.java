package bf.textpanel;

import bf.achievement.Achievement;
import bf.font.Fonts;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

/**
 * One achievement as a row of the achievements tab: its name and description, bright and ticked
 * when the player has unlocked it, grey otherwise.
 */
public final class AchievementEntry extends ScrollEntry {
    private final Achievement achievement;
    private final boolean unlocked;

    public AchievementEntry(Achievement achievement, boolean unlocked) {
        this.achievement = achievement;
        this.unlocked = unlocked;
    }

    public boolean isUnlocked() {
        return this.unlocked;
    }

    @Override
    public int getHeight() {
        return 22;
    }

    @Override
    public int getSpacing() {
        return 2;
    }

    @Override
    public void render(Minecraft minecraft, PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
        GuiDraw.fillRect(poseStack, this.x, this.y, this.getWidth(), this.getHeight(), GuiDraw.getPanelColor(), this.unlocked ? 0.8F : 0.4F);
        ChatFormatting color = this.unlocked ? ChatFormatting.GOLD : ChatFormatting.GRAY;
        String mark = this.unlocked ? "\u2714 " : "";
        GuiDraw.drawText(minecraft, poseStack, Component.m_237113_(mark + this.achievement.getName()).m_130948_(Fonts.DEFAULT).m_130940_(color), this.x + 4, this.y + 3);
        GuiDraw.drawScaledText(minecraft, poseStack, Component.m_237113_(this.achievement.getDescription()).m_130940_(ChatFormatting.GRAY), this.x + 4, this.y + 14, 0.5F);
    }
}
