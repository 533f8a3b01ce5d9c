/*
 * Text-only menu button with a bold, upper-cased, half-scale label, marked selected when its label
 * equals the open BaseScreen's title, ignoring case. A selected button skips its press action and
 * sound, takes different text and border colors, and draws two yellow glow layers behind itself.
 * hoverProgress is updated each background render from f_93622_. It scales the second glow layer
 * and the underline arrows that withArrows turns on.
 */
package soldafen.ui.button;

import bf.menu.LinkOpener;
import app.popup.ActionButton;
import bf.prompt.BaseScreen;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Locale;

import javax.annotation.Nonnull;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.util.Mth;

public final class HighlightedButton extends ActionButton {

    private final MutableComponent label;

    private boolean selected;
    private float hoverProgress;
    private boolean arrowsShown;

    public HighlightedButton(Minecraft minecraft, int x, int y, int width, int height, MutableComponent component, LinkOpener linkOpener) {
        // Pressing passes the given LinkOpener to m_91152_ on the same Minecraft instance.
        this(minecraft, x, y, width, height, component, button -> minecraft.m_91152_(linkOpener));
    }

    public HighlightedButton(Minecraft minecraft, int x, int y, int width, int height, MutableComponent component, Button.OnPress onPress) {
        super(x, y, width, height, component, onPress);
        this.selected = false;
        this.hoverProgress = 0.0f;
        this.arrowsShown = false;
        this.label = component;
        // The button of the currently open screen is shown as selected
        if (minecraft.f_91080_ instanceof BaseScreen baseScreen) {
            // Checked only once, so a later change of screen or title does not change selected;
            // "Armory" matches a title of "ARMORY".
            this.selected = this.label.getString().equalsIgnoreCase(baseScreen.title.getString());
        }
        // The label is drawn at half scale, so the width is halved as well
        this.f_93618_ = (minecraft.f_91062_.m_92852_(component.m_130940_(ChatFormatting.BOLD)) + 15) / 2;
    }

    @Override
    public void m_7435_(SoundManager soundManager) {
        // Selected buttons stay silent, matching the early return in m_5691_ below.
        if (this.selected) return;
        super.m_7435_(soundManager);
    }

    @Override
    public void m_5691_() {
        if (this.selected) return;
        super.m_5691_();
    }

    public HighlightedButton withArrows() {
        this.arrowsShown = true;
        return this;
    }

    @Override
    public void renderBackground(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
        int i = this.f_93618_ / 2;
        int j = this.f_93619_ / 2;
        if (this.selected) {
            float time = GuiDraw.getRenderTime();
            // The product of two sines stays in [-1, 1], so the last argument 1 - 0.2 * pulse
            // swings between 0.8 and 1.2 over time.
            float pulse = (float) Math.sin(time / 2.0f) * (float) Math.sin(time / 4.0f);
            GuiDraw.drawCenteredTexture(poseStack, this.f_93620_ + i, this.f_93621_ + j, SoldaFen.resourceLocation("textures/gui/effects/fade_yellow.png"), 50.0f, 30.0f, 1.0f, 1.0f - 0.2f * pulse);
            // The second layer uses hoverProgress from the previous frame, because the update
            // below runs after the glow is drawn.
            GuiDraw.drawCenteredTexture(poseStack, this.f_93620_ + i, this.f_93621_ + j, SoldaFen.resourceLocation("textures/gui/effects/fade_yellow.png"), 50.0f, 30.0f, 1.0f, this.hoverProgress);
            super.renderBackground(poseStack, mouseX, mouseY, partialTicks);
        }

        this.hoverProgress = Mth.m_14179_(0.3f, this.hoverProgress, (this.f_93622_ ? 1.0f : 0.0f));

        if (this.arrowsShown) {
            // Length is 2 * hoverProgress, so the arrows shrink to nothing when hoverProgress is
            // 0; the two calls cover the right half from the center and the left half from x, each
            // i wide.
            float length = 2.0f * this.hoverProgress;
            GuiDraw.drawUnderline(poseStack, this.f_93620_ + i + 0.5f, (double) (this.f_93621_ + this.f_93619_), i, length, this.getBorderColor(), 1);
            GuiDraw.drawUnderline(poseStack, this.f_93620_, (double) (this.f_93621_ + this.f_93619_), i + 0.5f, length, this.getBorderColor(), 2);
        }
    }

    @Override
    public void renderLabel(final Minecraft minecraft, final PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
        int i = this.f_93618_ / 2;
        int j = this.f_93619_ / 2;

        GuiDraw.drawCenteredText(minecraft, poseStack, this.getUpperLabel().m_130940_(ChatFormatting.BOLD), this.f_93620_ + i + 0.5f, this.f_93621_ + j - 2.0f, this.getTextColor(), 0.5f);
    }

    @Nonnull
    public MutableComponent getUpperLabel() {
        // Reads super.m_6035_ because this class's own m_6035_ calls this method and would
        // recurse; "main_menu" becomes "MAIN MENU".
        return Component.m_237113_(super.m_6035_().getString().toUpperCase(Locale.ROOT).replace("_", " "));
    }

    @Override
    public int getTextColor() {
        // Hovered text uses -171, the same value the selected border uses.
        return this.selected ? -16777216 : (this.m_198029_() ? -171 : -1);
    }

    @Override
    public int getBorderColor() {
        return this.selected ? -171 : GuiDraw.getDefaultBorderColor();
    }

    @Override
    @Nonnull
    public Component m_6035_() {
        return this.getUpperLabel();
    }
}
