/*
 * Button that draws its icon and its bold label at a fixed 0.5 text scale. After withRaised, the
 * icon sits 5 below the top edge instead of at the center. The label goes 5 above the bottom edge
 * when labelAtBottom is set, otherwise 2 above the vertical center.
 */
package soldafen.ui.button;

import app.popup.ActionButton;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public final class RaisedButton extends ActionButton {

    private boolean raised;

    public RaisedButton(int x, int y, int width, int height, MutableComponent component, Button.OnPress onPress) {
        super(x, y, width, height, component, onPress);
        this.raised = false;
    }

    public RaisedButton withRaised() {
        this.raised = true;
        return this;
    }

    @Override
    public void renderIcon(PoseStack poseStack) {
        int i = this.f_93618_ / 2;
        int j = this.f_93619_ / 2;
        // A raised icon sits near the top edge instead of the center
        GuiDraw.drawIcon(poseStack, this.f_93620_ + i, this.raised ? (float) (this.f_93621_ + 5) : (this.f_93621_ + j), this.icon, this.iconWidth, this.iconHeight);
    }

    @Override
    public void renderLabel(final Minecraft minecraft, final PoseStack poseStack, final int mouseX, final int mouseY, final float partialTicks) {
        // The label is rebuilt from its string before bolding; with y 100 and height 20 it is
        // drawn at 115 when labelAtBottom is set and at 108 otherwise.
        GuiDraw.drawCenteredText(minecraft, poseStack, Component.m_237113_(m_6035_().getString()).m_130940_(ChatFormatting.BOLD), this.f_93620_ + this.f_93618_ / 2.0f, this.labelAtBottom ? (double) (this.f_93621_ + (this.f_93619_ - 5)) : this.f_93621_ + this.f_93619_ / 2.0f - 2.0f, this.getTextColor(), this.getTextScale());
    }

    @Override
    public float getTextScale() {
        // Fixed value read by renderLabel above.
        return 0.5f;
    }
}
