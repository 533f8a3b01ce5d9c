package bf.button;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * A menu button that shows an icon (centred, at its own size), with or without its text, and a
 * tooltip while the mouse is over it.
 */
public class IconButton extends Button {
    private ResourceLocation icon;
    private int iconWidth;
    private int iconHeight;
    private boolean iconOnly;
    private Component tooltip;

    public IconButton(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message, onPress);
    }

    public IconButton setIcon(ResourceLocation icon) {
        this.icon = icon;
        return this;
    }

    public IconButton setIconSize(int width, int height) {
        this.iconWidth = width;
        this.iconHeight = height;
        return this;
    }

    /**
     * Shows only the icon, not the button's text.
     */
    public IconButton setIconOnly() {
        this.iconOnly = true;
        return this;
    }

    public IconButton setTooltip(Component tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    @Override
    public void m_6303_(PoseStack pose, int mouseX, int mouseY, float partialTick) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (this.icon != null) {
            GuiDraw.drawTexture(pose, this.f_93620_ + (this.f_93618_ - this.iconWidth) / 2.0, this.f_93621_ + (this.f_93619_ - this.iconHeight) / 2.0,
                    this.icon, this.iconWidth, this.iconHeight);
        }
        if (!this.iconOnly) {
            GuiDraw.drawCenteredText(minecraft, pose, this.m_6035_(), this.f_93620_ + this.f_93618_ / 2.0, this.f_93621_ + (this.f_93619_ - 8) / 2.0);
        }
        if (this.tooltip != null && this.f_93622_) {
            GuiDraw.drawText(minecraft, pose, this.tooltip, mouseX + 8, mouseY);
        }
    }
}
