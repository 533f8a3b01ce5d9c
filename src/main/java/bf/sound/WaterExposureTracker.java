/*
 * Samples blocks above the local player on some calls and keeps a ratio that getSubmergedRatio
 * returns between samples. updateExposure must be called repeatedly, since each call counts down a
 * cooldown and only some calls scan the level. The scan is skipped when the player is null or
 * isEyeInFluidType reports water, and the old ratio is kept.
 */
package bf.sound;

import org.jetbrains.annotations.NotNull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeMod;

public class WaterExposureTracker {

    private int cooldown = 0;
    private float submergedRatio = 0.0f;

    public WaterExposureTracker() {
    }

    public void updateExposure(@NotNull Minecraft minecraft) {
        if (minecraft.f_91073_ == null) return;
        // Post-decrement test: from 0, the first call only drops cooldown to -1. The second call
        // scans and resets it to 5, and after that a scan runs on every seventh call.
        if (this.cooldown-- < 0) {
            this.cooldown = 5;
            final LocalPlayer player = minecraft.f_91074_;
            if (player != null) {
                if (!player.isEyeInFluidType(ForgeMod.WATER_TYPE.get())) {
                    float totalSurfaceBlocks = 0.0f;
                    float inWaterSurfaceBlocks = 0.0f;
                    final BlockPos playerPos = player.m_20097_();
                    final int radius = 4;
                    final int surfaceDepth = 2;
                    // Covers -4 to 3 on both axes, an 8 by 8 grid of 64 positions two blocks above
                    // m_20097_. If 40 positions pass m_60795_ and 10 of them pass m_45527_, the
                    // ratio is 0.25.
                    for (int x = -radius; x < radius; x++) {
                        for (int z = -radius; z < radius; z++) {
                            final BlockPos surfacePos = playerPos.m_7918_(x, surfaceDepth, z);
                            final BlockState blockState = minecraft.f_91073_.m_8055_(surfacePos);
                            if (blockState.m_60795_()) {
                                if (minecraft.f_91073_.m_45527_(surfacePos)) {
                                    ++inWaterSurfaceBlocks;
                                }
                                ++totalSurfaceBlocks;
                            }
                        }
                    }
                    this.submergedRatio = totalSurfaceBlocks > 0.0f ? inWaterSurfaceBlocks / totalSurfaceBlocks : 0.0f;
                }
            }
        }
    }

    public float getSubmergedRatio() {
        return this.submergedRatio;
    }
}
