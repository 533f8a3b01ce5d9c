package app.popup;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * The mod's button: a background, an optional icon and a label, with a tooltip shown while
 * hovered. Setters return the button so they can be chained after construction.
 */
public class ActionButton extends Button {
    public ResourceLocation icon;
    public int iconWidth = 16;
    public int iconHeight = 16;
    /** Puts the label at the bottom edge instead of the middle. */
    public boolean labelAtBottom;
    private Component tooltip;
    private Component hoverText;
    private boolean compact;
    private boolean centered;
    private boolean backgroundHidden;
    private float textScale = 1.0F;

    public ActionButton(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message, onPress);
    }

    public ActionButton setTooltip(Component tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    /** Finishes a chain of setters. */
    public ActionButton build() {
        return this;
    }

    public ActionButton setIcon(ResourceLocation icon) {
        this.icon = icon;
        return this;
    }

    public ActionButton setIconSize(int size) {
        return this.setIconSize(size, size);
    }

    public ActionButton setIconSize(int width, int height) {
        this.iconWidth = width;
        this.iconHeight = height;
        return this;
    }

    /** Shows only the icon, without the label. */
    public ActionButton setCompact() {
        this.compact = true;
        return this;
    }

    public ActionButton setIconOnly() {
        return this.setCompact();
    }

    /** Centres the label over the icon. */
    public ActionButton setCentered() {
        this.centered = true;
        return this;
    }

    public ActionButton hideBackground() {
        this.backgroundHidden = true;
        return this;
    }

    public ActionButton setTextScale(float textScale) {
        this.textScale = textScale;
        return this;
    }

    /** The label shown instead of the message while hovered. */
    public ActionButton setHoverText(Component hoverText) {
        this.hoverText = hoverText;
        return this;
    }

    /** The plain menu style: no background, label at half scale. */
    public ActionButton applyStyle() {
        this.backgroundHidden = true;
        this.textScale = 0.5F;
        return this;
    }

    @Override
    public Component m_6035_() {
        return this.hoverText != null && this.f_93622_ ? this.hoverText : super.m_6035_();
    }

    @Override
    public void m_6303_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
        if (!this.backgroundHidden) {
            this.renderBackground(poseStack, mouseX, mouseY, partialTicks);
        }
        if (this.icon != null) {
            this.renderIcon(poseStack);
        }
        if (!this.compact) {
            this.renderLabel(Minecraft.m_91087_(), poseStack, mouseX, mouseY, partialTicks);
        }
    }

    public void renderBackground(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
        GuiDraw.fillRect(poseStack, this.f_93620_, this.f_93621_, this.f_93618_, this.f_93619_, GuiDraw.getBackgroundColor());
        GuiDraw.fillRect(poseStack, this.f_93620_, this.f_93621_ + this.f_93619_ - 1, this.f_93618_, 1, this.getBorderColor());
    }

    public void renderIcon(PoseStack poseStack) {
        GuiDraw.drawCenteredTexture(poseStack, this.f_93620_ + this.f_93618_ / 2.0, this.f_93621_ + this.f_93619_ / 2.0, this.icon, this.iconWidth, this.iconHeight);
    }

    public void renderLabel(Minecraft minecraft, PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
        double y = this.labelAtBottom ? this.f_93621_ + this.f_93619_ - 5 : this.f_93621_ + (this.f_93619_ - 8 * this.getTextScale()) / 2.0;
        if (this.centered || this.icon == null) {
            GuiDraw.drawCenteredText(minecraft, poseStack, this.m_6035_(), this.f_93620_ + this.f_93618_ / 2.0, y, this.getTextColor(), this.getTextScale());
        } else {
            GuiDraw.drawScaledText(minecraft, poseStack, this.m_6035_(), this.f_93620_ + this.iconWidth + 4, y, this.getTextColor(), this.getTextScale());
        }
    }

    /** Draws the tooltip next to the mouse while the button is hovered. */
    public void renderTooltip(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
        if (this.tooltip != null && this.f_93622_ && this.f_93624_) {
            Minecraft minecraft = Minecraft.m_91087_();
            int width = minecraft.f_91062_.m_92852_(this.tooltip);
            GuiDraw.fillRect(poseStack, mouseX + 8, mouseY - 4, width + 6, 14, GuiDraw.getBackgroundColor());
            GuiDraw.drawText(minecraft, poseStack, this.tooltip, mouseX + 11, mouseY - 1);
        }
    }

    /** White, yellow while hovered or focused, grey when inactive. */
    public int getTextColor() {
        return !this.f_93623_ ? 0xFFA0A0A0 : this.m_198029_() ? -171 : -1;
    }

    public int getBorderColor() {
        return this.m_198029_() ? -171 : GuiDraw.getDefaultBorderColor();
    }

    public float getTextScale() {
        return this.textScale;
    }
}
