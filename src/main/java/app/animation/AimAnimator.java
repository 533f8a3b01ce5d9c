package app.animation;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

/**
 * Runs while the player aims: the item comes up and in over the first few ticks and stays there
 * until aiming stops.
 */
public final class AimAnimator extends ItemAnimator {

    public AimAnimator() {
        super(0, false, Vec3.f_82478_);
    }

    @Override
    public void animate(ItemStack stack, float partialTick, PoseStack poseStack) {
        float progress = this.getProgress(partialTick);
        poseStack.m_85837_(0.0, 0.05 * progress, -0.1 * progress);
    }
}
