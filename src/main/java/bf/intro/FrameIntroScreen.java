/*
 * Plays a 273-frame image sequence as an intro, then hands over to StudioIntroScreen. A background
 * thread starts when the class loads and raises the shared loadedFrames counter twenty times a
 * second. Rendering draws the frame that counter points to. The tick handler skips onward once the
 * counter reaches the end and a short hold has passed.
 */
package bf.intro;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * A {@link Screen} that plays the frame sequence of the intro.
 */
public final class FrameIntroScreen extends IntroScreen {
    private static final ObjectList<ResourceLocation> frames = new ObjectArrayList<>();
    private static final int frameCount = 273;
    /**
     * Written only by the timing thread and read by render and tick; volatile makes each new count
     * visible to the game thread.
     */
    private static volatile double loadedFrames = 0.;
    /**
     * Static, so the hold is shared by every instance and never reset.
     */
    private static int holdTicks = 20;

    static {
        for (int i = 0; i < frameCount; i++) {
            frames.add(SoldaFen.resourceLocation("textures/gui/intro/frames/frame" + i + ".png"));
        }

        // Advance the frame counter at a fixed rate on a separate thread.
        new Thread(() -> {
            long startTimeNanos = System.nanoTime();
            long targetFps = 20;
            long tick = 0;

            while (loadedFrames < frameCount) {
                loadedFrames++;

                // Deadlines are measured from the start time, so late wakeups do not pile up
                // drift: tick 10 is due 0.5 s after start whatever the earlier delays. The counter
                // reaches 273 after about 13.5 s.
                long targetTimeNanos = startTimeNanos + (tick * 1_000_000_000L / targetFps);
                while (System.nanoTime() < targetTimeNanos) {
                    // Busy-wait
                }
                tick++;
            }
        }).start();
    }

    /**
     * Constructs the {@link FrameIntroScreen}.
     */
    public FrameIntroScreen() {
        super(Component.m_237115_("bf.screen.menu.intro.soldafen"));
    }

    @Override
    public void m_86600_() {
        super.m_86600_();

        final Minecraft minecraft = Minecraft.m_91087_();

        // Post-decrement compares the old value, so with holdTicks at 20 the skip fires on the
        // 22nd tick after every frame is counted, when the old value is -1.
        if (loadedFrames >= frameCount && holdTicks-- < 0) {
            this.skip(minecraft);
        }
    }

    @Override
    SoundInstance getIntroSound() {
        return soldafenLegacySound;
    }

    @Override
    public void onFinish(Minecraft minecraft) {
        // Both the skip button and the timed end arrive here through skip, which first stops the
        // legacy intro sound.
        minecraft.m_91152_(new StudioIntroScreen());
    }

    @Override
    public void m_6305_(@Nonnull PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
        // Begin rendering sequence.
        poseStack.m_85836_();

        // Calculate screen center.
        final int centerX = this.f_96543_ / 2;
        final int centerY = this.f_96544_ / 2;

        // Get current frame.
        int currentFrame = Math.min((int) loadedFrames, frameCount - 1);

        // Fill the screen with black.
        GuiDraw.fillRect(poseStack, 0, 0, this.f_96543_, this.f_96544_, 0xff000000);

        // Draw frame.
        GuiDraw.drawScaledTexture(poseStack, centerX, centerY, SoldaFen.resourceLocation("textures/gui/intro/frames/frame" + currentFrame + ".png"), this.f_96543_, this.f_96544_, 1.1f);

        // End rendering sequence.
        poseStack.m_85849_();

        // The super call draws the skip button after the frame so it stays on top.
        super.m_6305_(poseStack, mouseX, mouseY, partialTicks);
    }
}
