package app.clienttick;

import app.clienthooks.ClientTickHandler2;

import bf.game.GameSession;

import com.cyvovia.soldafen.common.player.PlayerData;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;

/**
 * How far the local player has raised the gun to aim (0 down, 1 at the eye), eased each tick
 * towards the player's aim; the value of the tick before is kept for the in-between frames.
 */
@OnlyIn(Dist.CLIENT)
public final class ArmSwayValues extends ClientTickHandler2 {
    public static float aimProgress;
    public static float previousAimProgress;
    /** How still the player stands (0 moving, 1 idle): the idle sway of the gun grows with it. */
    public static float idleAmount;
    public static float prevIdleAmount;
    /** The gun's tilt while sprinting: eased to 4 while the player sprints, back to 0 after. */
    public static float tiltAmount;
    public static float prevTiltAmount;
    /** The camera's roll while strafing: eased to 2 degrees against the sideways input. */
    public static float swayAngle;
    public static float prevSwayAngle;
    /** How far the view is zoomed in: eased to the player's zoom. */
    public static float fovOffset;
    public static float prevFovOffset;

    @Override
    public void onClientTick(TickEvent.ClientTickEvent event, Minecraft minecraft, PlayerData data, bf.inventory.PlayerData cloudData,
                             GameSession<?, ?, ?, ?> session, boolean hasWorld, boolean covered, boolean inGame) {
        previousAimProgress = aimProgress;
        aimProgress = Mth.m_14179_(0.5F, aimProgress, data.isProne() ? 1.0F : 0.0F);
        prevIdleAmount = idleAmount;
        prevTiltAmount = tiltAmount;
        if (minecraft.f_91074_ != null) {
            boolean moving = minecraft.f_91074_.f_19787_ != minecraft.f_91074_.f_19867_;
            idleAmount = Mth.m_14179_(0.1F, idleAmount, moving ? 0.0F : 1.0F);
            tiltAmount = Mth.m_14179_(0.2F, tiltAmount, minecraft.f_91074_.m_20142_() ? 4.0F : 0.0F);
            prevSwayAngle = swayAngle;
            swayAngle = Mth.m_14179_(0.2F, swayAngle, -2.0F * minecraft.f_91074_.f_108618_.f_108566_);
            prevFovOffset = fovOffset;
            fovOffset = Mth.m_14179_(0.3F, fovOffset, data.getZoom());
        }
    }
}
