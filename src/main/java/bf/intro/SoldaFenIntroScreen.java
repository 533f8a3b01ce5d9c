/*
 * Fades a logo in and out on black while it slowly grows, then moves to StudioIntroScreen. The
 * tick handler waits 21 ticks and eases alpha toward 1 for 120 frames, then toward 0. It skips
 * once alpha is 0.05 or below. Render blends the previous and current alpha and scale by partial
 * tick. The static transitioned flag, set on finish, halts all further animation.
 */
package bf.intro;

import bf.prompt.BaseScreen;
import app.util.Interpolation;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

public final class SoldaFenIntroScreen extends IntroScreen {
    public static boolean transitioned = false;
    private int ticks = 0;
    private int frameCount = 0;
    private float alpha = 0.f;
    private float prevAlpha = 0.f;
    private float scale;
    private float prevScale = 0.75f;

    /**
     * Constructs a new {@link Screen}.
     */
    public SoldaFenIntroScreen() {
        super(Component.m_237115_("bf.screen.menu.intro.soldafen"));
    }

    @Override
    public void m_86600_() {
        super.m_86600_();

        // Once onFinish sets the flag, later ticks change nothing, so skip does not run again.
        if (SoldaFenIntroScreen.transitioned) return;

        this.prevAlpha = this.alpha;
        this.prevScale = this.scale;

        // Grab minecraft instances and increase ticks
        final Minecraft minecraft = this.getMinecraft();
        // Post-increment yields 0 on the first tick, so ticks 0 through 20 return early: a 21-tick
        // pause.
        final int ticks = this.ticks++;

        if (ticks <= 20) return;

        this.frameCount++;

        // Moves 1% of the remaining distance toward 0.025 each tick, starting from 0.
        this.scale = Mth.m_14179_(.01f, this.scale, .025f);

        if (this.frameCount < 120) {
            this.alpha = Mth.m_14179_(.1f, this.alpha, 1.f);
        } else {
            // Fading out multiplies alpha by 0.9 each tick, so from about 1 it reaches 0.05 or
            // below in about 29 ticks.
            if (this.alpha > .05f) {
                this.alpha = Mth.m_14179_(.1f, this.alpha, 0.f);
            } else {
                // Transition to next screen
                this.skip(minecraft);
            }
        }
    }

    @Override
    SoundInstance getIntroSound() {
        return soldafenSound;
    }

    @Override
    public void onFinish(Minecraft minecraft) {
        // Set transitioned flag to true
        SoldaFenIntroScreen.transitioned = true;

        // Transition to the next screen.
        minecraft.m_91152_(new StudioIntroScreen());
    }

    @Override
    public void m_6305_(@Nonnull PoseStack poseStack, int i, int j, float partialTick) {
        final int xCenter = this.f_96543_ / 2;
        final int yCenter = this.f_96544_ / 2;

        final float interpAlpha = Interpolation.lerp(this.alpha, this.prevAlpha, partialTick);
        // The 0.1 base keeps the logo visible while scale is still 0: the 1872x312 logo starts at
        // 187.2x31.2 and nears 234x39 as scale approaches 0.025.
        final float interpScale = (.1f + Interpolation.lerp(this.scale, this.prevScale, partialTick));
        final float width = 1872.0f * interpScale;
        final float height = 312.0f * interpScale;

        GuiDraw.fillRect(poseStack, 0, 0, this.f_96543_, this.f_96544_, 0xff000000);
        GuiDraw.drawRotatedTextureWithAlpha(poseStack, xCenter, yCenter, BaseScreen.soldafenLogo, width, height, 0.f, interpAlpha);

        super.m_6305_(poseStack, i, j, partialTick);
    }
}
