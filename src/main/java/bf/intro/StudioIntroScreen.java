/*
 * Shows the studio logo drifting and tilting on black under a black overlay that fades out and
 * back in, then opens the login or lobby screen. The tick handler waits 21 ticks and lowers the
 * overlay opacity by 0.05 per tick. It holds it until tickCount passes 100, then raises it again
 * and skips once it is fully opaque. Render computes the wobble from the render time on every
 * frame.
 */
package bf.intro;

import bf.menu.LobbyScreen;
import bf.prompt.BaseScreen;
import bf.prompt.LoginScreen;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

public final class StudioIntroScreen extends IntroScreen {
    private int delay = 0;
    private int tickCount = 0;
    /**
     * Opacity of the black overlay drawn over the logo; 1 hides the logo completely.
     */
    private float fadeAlpha = 1.0f;
    private float zoom = .1f;

    /**
     * Constructs a new {@link Screen}.
     */
    public StudioIntroScreen() {
        super(Component.m_237115_("bf.screen.menu.intro.cyvovia"));
    }

    @Override
    public void m_86600_() {
        super.m_86600_();

        final Minecraft mc = this.getMinecraft();
        final int delay = this.delay++;

        if (delay <= 20) return;

        this.tickCount++;

        // zoom starts at 0.1 and eases toward 0.1, so it stays at 0.1 and the 875x1039 logo draws
        // at 87.5x103.9.
        this.zoom = Mth.m_14179_(0.05f, this.zoom, 0.1f);

        // Fade in from black, then fade out
        if (this.tickCount < 60) {
            // Twenty 0.05 steps take the overlay from 1 to about 0, well before tickCount reaches
            // 60; between 60 and 100 nothing changes.
            if (this.fadeAlpha > 0.f) {
                this.fadeAlpha -= 0.05f;
            }
        } else if (this.tickCount > 100) {
            if (this.fadeAlpha < 1.f) {
                this.fadeAlpha += 0.05f;
            } else {
                // Transition to next screen
                this.skip(mc);
            }
        }
    }

    @Override
    SoundInstance getIntroSound() {
        return studioSound;
    }

    @Override
    public void onFinish(Minecraft minecraft) {
        // The login screen comes first until its proceed has been clicked
        minecraft.m_91152_(LoginScreen.hasProceeded() ? new LobbyScreen() : new LoginScreen());
    }

    @Override
    public void m_6305_(@Nonnull PoseStack poseStack, int i, int j, float partialTick) {
        final int xCenter = this.f_96543_ / 2;
        final int yCenter = this.f_96544_ / 2;

        final float width = 875.0f * this.zoom;
        final float height = 1039.0f * this.zoom;

        float time = GuiDraw.getRenderTime();
        float od30 = (float) Math.sin(time / 30.f);
        float od25 = (float) Math.sin(time / 25.f);
        float od15 = (float) Math.sin(time / 15.f);

        // Each product of two sines lies in -1..1, so the logo drifts at most 2 from center and
        // zRotate spans -1.55 to 0.45 before being doubled.
        float xOffset = 2 * (od15 * od25);
        float yOffset = 2 * (od25 * od30);
        float zRotate = -(0.55f) + od25 * od15;

        GuiDraw.fillRect(poseStack, 0, 0, this.f_96543_, this.f_96544_, 0xff000000);
        GuiDraw.drawRotatedTexture(poseStack, xCenter + xOffset, yCenter + yOffset, BaseScreen.studioLogo, width, height, 2 * zRotate);
        // Drawn after the logo so the fade covers it; the super call then draws the skip button
        // above the overlay.
        GuiDraw.fillRectWithAlpha(poseStack, 0, 0, this.f_96543_, this.f_96544_, 0xff000000, this.fadeAlpha);

        super.m_6305_(poseStack, i, j, partialTick);
    }
}
