/*
 * Draws the disconnect backdrop: a randomly chosen two-layer parallax picture, shadows, edge
 * gradients and a footer bar with the disconnected message, under a full black cover that fades
 * out over the first ticks. The tick code stores the previous fade value and moves the current one
 * toward zero. Both drawing paths blend the two values by the frame's partial tick, so the fade
 * stays smooth between ticks.
 */
package bf.prompt;

import com.cyvovia.soldafen.SoldaFen;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.concurrent.ThreadLocalRandom;

import javax.annotation.Nonnull;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.DisconnectedScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import app.util.Interpolation;
import com.cyvovia.soldafen.client.gui.GuiDraw;

public class DisconnectScreen extends DisconnectedScreen {
    /**
     * Picked once per screen from 0 to 9 and used for both layer textures, so the picture stays
     * the same while the screen is open.
     */
    private final int backgroundIndex = ThreadLocalRandom.current().nextInt(0, 10);
    private float fadeAlpha = 1.0F;
    private float prevFadeAlpha = 1.0F;

    public DisconnectScreen(Screen parent, Component title, Component reason) {
        super(parent, title, reason);
    }

    @Override
    public void m_86600_() {
        super.m_86600_();
        this.prevFadeAlpha = this.fadeAlpha;
        // Moves 4% of the way to 0 on each tick, giving 1, 0.96, 0.9216 and so on, so the cover
        // soon stops being visible.
        this.fadeAlpha = Mth.m_14179_(0.04F, this.fadeAlpha, 0.0F);
    }

    @Override
    public void m_6305_(@Nonnull PoseStack poseStack, int x, int y, float partialTicks) {
        super.m_6305_(poseStack, x, y, partialTicks);
        final float alpha = Interpolation.lerp(this.fadeAlpha, this.prevFadeAlpha, partialTicks);

        GuiDraw.drawRect(poseStack, 0.0F, 0.0F, this.f_96543_, this.f_96544_, -16777216, alpha);
    }

    @Override
    public void m_7333_(@Nonnull PoseStack poseStack) {
        int cW05 = this.f_96543_ / 2;
        int cH05 = this.f_96544_ / 2;
        Minecraft rT = Minecraft.m_91087_();

        final float f1 = Interpolation.lerp(this.fadeAlpha, this.prevFadeAlpha, rT.m_91296_());

        int barH = this.f_96544_ / 3;

        poseStack.m_85836_();
        poseStack.m_85837_(0.0, 0.0, 1.0);

        // Swings between -0.25 and 0.25; the two layers shift by 60 and 150 times this, up to 15
        // and 37.5 pixels, so they drift at different speeds.
        float anim = (float) (Math.sin(GuiDraw.getTicks() / 200.0F) / 4.0F);

        final int w = 1920;
        final int h = 1080;

        final float wR = (float) this.f_96543_ / w;
        final float hR = (float) this.f_96544_ / h;

        int bgWidth;
        int bgHeight;

        // Picks the factor that lets the 1920×1080 art cover the whole area. With f_96543_ 854 and
        // f_96544_ 480, 1080 × 854/1920 ≈ 480.4 is not below 480, so the f_96543_ ratio gives
        // 854×480. With 800 and 600 it would give only 450, so the f_96544_ ratio gives 1066×600.
        if (h * wR < this.f_96544_) {
            bgHeight = (int) (h * hR);
            bgWidth = (int) (w * hR);
        } else {
            bgHeight = (int) (h * wR);
            bgWidth = (int) (w * wR);
        }

        final ResourceLocation backgroundTexture0 = SoldaFen.resourceLocation("textures/gui/background/loading/background" + this.backgroundIndex + "_0.png");
        final ResourceLocation backgroundTexture1 = SoldaFen.resourceLocation("textures/gui/background/loading/background" + this.backgroundIndex + "_1.png");

        GuiDraw.drawScaledTexture(poseStack, (float) cW05 + 60.0F * anim, cH05, backgroundTexture0, bgWidth, bgHeight, 1.2F);
        GuiDraw.drawScaledTexture(poseStack, (float) cW05 + 150.0F * anim, cH05, backgroundTexture1, bgWidth, bgHeight, 1.18F);

        ResourceLocation horizontalShadowTexture = SoldaFen.resourceLocation("textures/gui/shadoweffect.png");
        GuiDraw.drawTexture(poseStack, 0.0F, 0.0F, horizontalShadowTexture, this.f_96543_, this.f_96544_);
        // Drawn twice so its darkening stacks.
        GuiDraw.drawTexture(poseStack, 0.0F, 0.0F, horizontalShadowTexture, this.f_96543_, this.f_96544_);

        GuiDraw.drawRect(poseStack, 0.0F, 0.0F, this.f_96543_, this.f_96544_, -16777216, f1);

        final int cS = 25;
        final int lH = 12;
        final float lV = 1.0F;
        final float lW = 140.0F;
        final float lH0 = 23.0F;

        GuiDraw.drawGradient(poseStack, 0.0, 0.0, this.f_96543_, barH, GuiDraw.getShadeColor(), 0);
        GuiDraw.drawGradient(poseStack, 0.0, this.f_96544_ - barH, this.f_96543_, barH, 0, GuiDraw.getShadeColor());

        // The footer bar is 25 pixels tall along the bottom edge; the corner texture, icon and
        // message below are placed inside it.
        GuiDraw.drawPanel(poseStack, 0.0F, this.f_96544_ - cS, this.f_96543_, cS, -16777216, 0.5F);

        GuiDraw.drawCenteredTexture(poseStack, (float) this.f_96543_ - 78.0F, this.f_96544_ - lH, BaseScreen.CORNER_TEXTURE, lW, lH0);

        final int lH2 = 24;
        GuiDraw.drawIcon(poseStack, 1.0F, this.f_96544_ - cS, lH2, -1);

        GuiDraw.drawString(rT, poseStack, Component.m_237115_("bf.message.disconnected")
                .m_130940_(ChatFormatting.BOLD), 27.0, this.f_96544_ - 4 - lH);

        GuiDraw.drawCenteredTextureExtended(poseStack, cW05, cH05, BaseScreen.CENTER_TEXTURE, this.f_96543_, this.f_96544_, 0.0F, 0.75F);

        poseStack.m_85849_();
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
    }
}
