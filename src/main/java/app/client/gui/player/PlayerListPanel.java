/*
 * Draws a dark panel that lists the lobby's kill-feed messages as wrapped, half-scale text and
 * keeps only the newest seven lines. render wraps every entry twice: once to count all lines and
 * work out how many to skip, then again to draw them. Entries whose killer matches the local
 * player's name are shown grey, and the rest white.
 */
package app.client.gui.player;

import com.mojang.blaze3d.vertex.PoseStack;

import it.unimi.dsi.fastutil.objects.ObjectList;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import app.popup.WidgetContainer;
import bf.menu.LobbyScreen;
import bf.killfeed.KillFeedEntry;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.cyvovia.soldafen.client.gui.TextUtil;

public final class PlayerListPanel extends WidgetContainer
{
    public PlayerListPanel(int left, int top, int width, int height, Screen screen)
    {
        super(left, top, width, height, screen);
    }

    @Override
    public void render(final Minecraft minecraft, final PoseStack poseStack, int mouseX, int mouseY, float partialTick)
    {
        super.render(minecraft, poseStack, mouseX, mouseY, partialTick);

        int startX = this.left + 3;
        int startY = this.top + 3;
        int lineCount = 0;
        int maxLines = 7;
        // The text is drawn at half scale, so wrapping at twice the panel width fills the panel.
        int wrapWidth = this.width * 2;

        // Only the most recent lines are shown; older wrapped lines are skipped
        int totalLines = LobbyScreen.chatMessages.stream().mapToInt(entry -> TextUtil.wrapText(minecraft, killerPrefix(entry) + entry.getVictim(), wrapWidth).size()).sum();
        // With 10 wrapped lines, for example, the first 3 are skipped and the remaining 7 fill
        // rows 0 to 6, 5 units apart.
        int skipLines = totalLines > maxLines ? totalLines - maxLines : 0;

        for (KillFeedEntry entry : LobbyScreen.chatMessages)
        {
            // The killer is compared, ignoring case, with the name read from the screen's client.
            ChatFormatting color = entry.getKiller().equalsIgnoreCase(this.screen.getMinecraft().m_91094_().m_92546_()) ? ChatFormatting.GRAY : ChatFormatting.WHITE;
            String prefix = killerPrefix(entry);
            ObjectList<String> wrappedLines = TextUtil.wrapText(minecraft, prefix + entry.getVictim(), wrapWidth);

            // The killer prefix is wrapped with the victim text, so it sits on the entry's first
            // wrapped line and is skipped along with it. "-cloud-" never gets one.
            boolean isFirstLine = true;

            for (String wrappedLine : wrappedLines)
            {
                if (skipLines > 0)
                {
                    skipLines--;
                    isFirstLine = false;
                    continue;
                }

                // The colour code is inserted after the prefix, so the killer name keeps default
                // formatting while the victim text and continuation lines take the colour.
                String head = isFirstLine && wrappedLine.startsWith(prefix) ? prefix : "";
                GuiDraw.drawScaledText(minecraft, poseStack, Component.m_237113_(head + color + wrappedLine.substring(head.length())), (double) startX, (double) (startY + lineCount++ * 5), 0.5F);
                isFirstLine = false;
            }
        }
    }

    private static String killerPrefix(KillFeedEntry entry)
    {
        // Entries from "-cloud-" show only the victim text.
        return entry.getKiller().equals("-cloud-") ? "" : entry.getKiller() + ": ";
    }

    @Override
    public void renderBackground(Minecraft minecraft, PoseStack poseStack, int mouseX, int mouseY, float partialTick)
    {
        GuiDraw.fillRect(poseStack, (float) this.left, (float) this.top, (float) this.width, (float) this.height, -16777216, 0.9F);
    }
}
