/*
 * Draws the row of a text setting whose text is an icon id: the id is looked up in the client's
 * icon manager, and the found IconSet's textures replace the text at the row's right end. The
 * centre texture and the four side textures each sit behind their own ClientConfig switch, and
 * only the row background is drawn when no icon matches the id.
 */
package client.config;

import app.util.Interpolation;
import com.cyvovia.soldafen.client.ClientManager;
import com.cyvovia.soldafen.client.IconSet;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;

public class IconTextSetting extends TextSetting {
    IconTextSetting(String name, String key, String defaultText, SettingGroup group) {
        super(name, key, defaultText, group);
    }

    @Override
    public void render(Minecraft mc, PoseStack poseStack, float x, float y, float width, float height, float mouseX, float mouseY) {
        int color = -1;
        GuiDraw.fillHighlightedRect(poseStack, x, y, height, width, -1, Interpolation.lerp(this.animationProgress, this.previousAnimationProgress, Minecraft.m_91087_().m_91296_()));
        GuiDraw.fillRect(poseStack, x, y + width - 1.0F, height, 1.0F, -1);
        String iconId = this.getText();
        IconSet icon = ClientManager.getInstance().getIconManager().getIcon(iconId);
        // With width 20 and height 200, offsetY is 10 and offsetX 190, so the centre texture's
        // 16-pixel square starts at x+182, y+2.
        float offsetY = width / 2.0F;
        if (icon != null) {
            float offsetX = height - offsetY;
            if (ClientConfig.showCenterIcon.isEnabled()) {
                GuiDraw.drawTexture(poseStack, x + offsetX - 8.0F, y + offsetY - 8.0F, icon.center, 16.0F, 16.0F, 1.0F);
            }

            if (ClientConfig.showSideIcons.isEnabled()) {
                // Side textures sit 6 pixels from the centre one toward their own side,
                // overlapping it in a cross.
                GuiDraw.drawTexture(poseStack, x + offsetX - 8.0F, y + offsetY - 14.0F, icon.top, 16.0F, 16.0F, 1.0F);
                GuiDraw.drawTexture(poseStack, x + offsetX - 8.0F, y + offsetY - 2.0F, icon.bottom, 16.0F, 16.0F, 1.0F);
                GuiDraw.drawTexture(poseStack, x + offsetX - 14.0F, y + offsetY - 8.0F, icon.left, 16.0F, 16.0F, 1.0F);
                GuiDraw.drawTexture(poseStack, x + offsetX - 2.0F, y + offsetY - 8.0F, icon.right, 16.0F, 16.0F, 1.0F);
            }
        }
    }
}
