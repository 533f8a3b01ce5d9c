/*
 * Plays four captioned slides over black, then opens SoldaFenIntroScreen. After 80 fully black
 * ticks, each slide runs a 200-tick timer while a black overlay fades out at 0.015 per tick, then
 * the overlay fades back in. Once it is opaque, the first key is removed and the timer and zoom
 * reset. The list's size picks the background image and its head picks the caption, so each
 * removal advances both. When the list empties, skip stops the music and onFinish sets the static
 * transitioned flag, which blocks further slide changes.
 */
package bf.intro;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.cyvovia.soldafen.client.gui.TextUtil;
import com.mojang.blaze3d.vertex.PoseStack;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.network.chat.Component;
import app.util.Interpolation;

public final class Ww2IntroScreen extends IntroScreen {
    public static boolean transitioned = false;
    private final int slideDuration = 200;
    private final ObjectList<String> slides = new ObjectArrayList<>();

    private int introTicks = 80;
    private int slideTicks = slideDuration;

    /**
     * Opacity of the black overlay drawn over the slide; 1 hides it.
     */
    private float alpha = 0.f;
    private float prevAlpha = 1.0f;
    private float zoom = 0.f;
    private float prevZoom = 0.f;

    /**
     * Constructs a new {@link Screen}.
     */
    public Ww2IntroScreen() {
        super(Component.m_237115_("bf.screen.menu.intro.soldafen"));

        // Add slides
        this.slides.add("bf.screen.menu.intro.ww2.part1");
        this.slides.add("bf.screen.menu.intro.ww2.part2");
        this.slides.add("bf.screen.menu.intro.ww2.part3");
        this.slides.add("bf.screen.menu.intro.ww2.part4");
    }

    @Override
    public void m_86600_() {
        super.m_86600_();

        this.prevAlpha = this.alpha;
        this.prevZoom = this.zoom;

        // Stay fully black until the initial delay has passed
        if (this.introTicks-- > 0) {
            // Pinning both values keeps the interpolated overlay fully black for the whole delay.
            this.prevAlpha = 1.f;
            this.alpha = 1.f;
            return;
        }

        this.zoom += .001f;

        // slideTicks keeps falling below 0 while the overlay fades in; the reset below only needs
        // it at 0 or less.
        this.slideTicks--;

        // From 1, steps of 0.015 clear the overlay in about 67 ticks, and fading back in takes
        // about 67 more after the timer ends, so each slide lasts about 267 ticks.
        if (this.slideTicks <= 0) {
            this.alpha += .015f;
        } else {
            this.alpha -= .015f;
        }

        // Clamping makes the alpha >= 1 test below land exactly, since the steps overshoot 1.
        if (this.alpha < 0.f) {
            this.alpha = 0.f;
        } else if (this.alpha > 1.f) {
            this.alpha = 1.f;
        }

        if (!Ww2IntroScreen.transitioned && this.slideTicks <= 0 && this.alpha >= 1.f) {
            this.slideTicks = this.slideDuration;
            this.zoom = 0.f;

            // Advance to the next slide
            this.slides.remove(0);

            if (this.slides.isEmpty()) {
                // Stop the music, transition to the next screen
                this.skip(this.f_96541_);
            }
        }
    }

    @Override
    SoundInstance getIntroSound() {
        return ww2Sound;
    }

    @Override
    public void onFinish(Minecraft minecraft) {
        // Set transitioned flag to true
        Ww2IntroScreen.transitioned = true;

        // Transition to the next screen.
        minecraft.m_91152_(new SoldaFenIntroScreen());
    }

    @Override
    public void m_6305_(@Nonnull PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        final int xCenter = this.f_96543_ / 2;
        final int yCenter = this.f_96544_ / 2;

        final float interpAlpha = Interpolation.lerp(this.alpha, this.prevAlpha, partialTick);

        GuiDraw.fillRectWithAlpha(poseStack, 0, 0, this.f_96543_, this.f_96544_, 0xFF000000, 1.f);

        // With no slides left, only the black fill and the overlay are drawn.
        if (!this.slides.isEmpty()) {
            final float interpZoom = Interpolation.lerp(this.zoom, this.prevZoom, partialTick);

            // The background index counts down: background4 with four slides left, then 3, 2 and
            // 1. Zoom grows 0.001 per tick from 0, so after about 267 ticks the scale is about 0.5
            // + 0.2 × 0.267 ≈ 0.553.
            GuiDraw.drawScaledTextureWithAlpha(poseStack, xCenter, yCenter, SoldaFen.resourceLocation("textures/gui/intro/background" + this.slides.size() + ".png"), 854, 478, .5f + (.2f * interpZoom), .5f);

            final String text = I18n.m_118938_(this.slides.get(0));
            final ObjectList<String> list = TextUtil.wrapText(this.f_96541_, text, 300);
            final int size = list.size();

            for (int i = 0; i < size; i++) {
                // Lines are 10 apart, starting 15 above center; three wrapped lines land at
                // yCenter-15, yCenter-5 and yCenter+5.
                GuiDraw.drawCenteredText(this.f_96541_, poseStack, Component.m_237113_(list.get(i)), xCenter, yCenter - 15 + 10 * i);
            }
        }

        // The overlay goes over the slide and caption; the super call then draws the skip button
        // above it.
        GuiDraw.fillRectWithAlpha(poseStack, 0, 0, this.f_96543_, this.f_96544_, 0xFF000000, interpAlpha);

        super.m_6305_(poseStack, mouseX, mouseY, partialTick);
    }
}
