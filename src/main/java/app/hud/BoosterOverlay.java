/*
 * Draws a bold green count of active boosters near the right end of the top area. When the mouse
 * is over that count, it also draws a translucent box to the left of the cursor, with one line per
 * booster giving its remaining and total minutes. Player data is fetched from the cache on every
 * frame, so no state is kept between frames. Only render draws anything; the backdrop, foreground
 * and tick hooks are empty.
 */
package app.hud;

import bf.inventory.Booster;
import bf.inventory.PlayerData;
import bf.prompt.BaseScreen;

import com.mojang.blaze3d.vertex.PoseStack;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.Iterator;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.cyvovia.soldafen.common.player.PlayerDataCache;

public class BoosterOverlay extends HudOverlay {
    @Override
    public void render(BaseScreen screen, Minecraft mc, PoseStack poseStack, int scaledWidth, int scaledHeight, int mouseX, int mouseY, float partialTicks) {
        PlayerData playerData = PlayerDataCache.getCloudData(mc);
        Font font = mc.f_91062_;
        // The counter is centered 90 units in from the right edge, and the hover test uses the
        // same x, starting 10 units left of it and 20 wide. For example, scaledWidth 400 centers
        // the text at 310 and makes x 300 to 320 hoverable.
        int reservedWidth = scaledWidth - 90;
        int y = 6;
        if (!playerData.boosters.isEmpty()) {
            GuiDraw.drawCenteredTextScaled(mc, poseStack, Component.m_237110_("bf.menu.text.boosters.active", new Object[]{playerData.boosters.size()}).m_130940_(ChatFormatting.GREEN).m_130940_(ChatFormatting.BOLD), reservedWidth, 6.0, 0.5F);
        }

        // Hovering the counter lists every active booster
        if (!playerData.boosters.isEmpty() && GuiDraw.isMouseOver(reservedWidth - 10, 1.0, 20.0, 10.0, mouseX, mouseY)) {
            // The box height uses the same 11-unit step that yOffset advances per line, so three
            // boosters give a box 33 tall.
            int listSize = 11 * playerData.boosters.size();
            // 104 is the minimum box width. It grows to the widest line, measured with formatting
            // codes stripped, because the codes add characters without adding visible width.
            int maxLength = 104;
            int yOffset = 0;
            ObjectList<String> lines = new ObjectArrayList();
            Iterator boosterIterator = playerData.boosters.iterator();

            while (boosterIterator.hasNext()) {
                Booster booster = (Booster) boosterIterator.next();
                String line = ChatFormatting.GREEN + "Booster " + booster.name.toUpperCase(Locale.ROOT) + " - " + ChatFormatting.WHITE + booster.remaining + "m" + ChatFormatting.GREEN + "/" + ChatFormatting.WHITE + booster.duration + "m";
                lines.add(line);
                int strWidth = font.m_92895_(ChatFormatting.m_126649_(line));
                if (strWidth > maxLength) {
                    maxLength = strWidth;
                }
            }

            // The box's right edge sits at the cursor and the box extends maxLength to the left,
            // so it grows leftward as lines get wider.
            GuiDraw.fillRectAlpha(poseStack, (float) (mouseX - maxLength), (float) mouseY, (float) maxLength, (float) listSize, 0, 0.5F);
            Iterator lineIterator = lines.iterator();

            while (lineIterator.hasNext()) {
                String line = (String) lineIterator.next();
                // Each line is inset 2 units from the box's left and top edges.
                GuiDraw.drawText(mc, poseStack, Component.m_237113_(line), (double) (mouseX - maxLength + 2), (double) (mouseY + yOffset + 2));
                yOffset += 11;
            }
        }

    }

    @Override
    public void renderForeground(BaseScreen screen, Minecraft mc, PoseStack poseStack, int scaledWidth, int scaledHeight, int mouseX, int mouseY, float partialTicks) {
    }

    @Override
    public void renderBackdrop(BaseScreen screen, Minecraft mc, PoseStack poseStack, int scaledWidth, int scaledHeight, int mouseX, int mouseY, float partialTicks) {
    }

    @Override
    public void tick(BaseScreen screen, Minecraft mc) {
    }
}
