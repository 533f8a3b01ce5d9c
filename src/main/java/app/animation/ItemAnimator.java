package app.animation;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

/**
 * A first-person animation of the held item, run by the {@link AnimationManager} one client tick
 * at a time. A mirrored animation also draws the arms mirrored, moved by the mirror offset.
 */
public abstract class ItemAnimator {

    /** Ticks the animation lasts; 0 runs until it is stopped. */
    private final int duration;
    private final boolean mirrored;
    private final Vec3 mirrorOffset;
    private int ticks;
    private int prevTicks;

    protected ItemAnimator(int duration, boolean mirrored, Vec3 mirrorOffset) {
        this.duration = duration;
        this.mirrored = mirrored;
        this.mirrorOffset = mirrorOffset;
    }

    /**
     * Moves the animation a tick on.
     *
     * @return false once it has run its duration
     */
    public boolean tick() {
        this.prevTicks = this.ticks;
        this.ticks++;
        return this.duration <= 0 || this.ticks < this.duration;
    }

    /**
     * How far the animation is, from 0 to 1, between the last two ticks; an endless one counts
     * its first {@link #RAMP_TICKS} ticks.
     */
    public float getProgress(float partialTick) {
        float length = this.duration <= 0 ? RAMP_TICKS : this.duration;
        return Mth.m_14036_(Mth.m_14179_(partialTick, this.prevTicks, this.ticks) / length, 0.0F, 1.0F);
    }

    public static final int RAMP_TICKS = 5;

    public abstract void animate(ItemStack stack, float partialTick, PoseStack poseStack);

    public boolean isMirrored() {
        return this.mirrored;
    }

    public Vec3 getMirrorOffset() {
        return this.mirrorOffset;
    }
}
