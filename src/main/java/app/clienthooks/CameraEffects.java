/*
 * Adds procedural camera motion on the client: updateCameraAngles stacks offsets onto the pitch,
 * yaw and roll of each camera-angle event, and updateFov adjusts the field-of-view modifier. Both
 * read previous/current pairs from ArmSwayValues, GunAnimationTicker and FirstPersonRenderer, plus
 * values from RenderOverlayHandler, and blend the pairs by partial tick. Each apply* helper
 * multiplies a fixed sine pattern of GuiDraw.getTime() by one interpolated animation value, so a
 * helper adds nothing while that value is zero. The shake fields are public and static and nothing
 * here writes them, so their values come from other code.
 */
package app.clienthooks;

import com.cyvovia.soldafen.client.ClientManager;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.cyvovia.soldafen.common.player.PlayerData;
import com.mojang.math.Vector3f;

import app.clienttick.ArmSwayValues;
import app.clienttick.GunAnimationTicker;
import client.config.ClientConfig;
import app.item.GunItem;
import app.util.Interpolation;
import app.vehicle.AbstractTank;
import app.vehicle.TankSwayController;
import app.vehicle.VehicleEntity;
import bf.vehicle.stats.RenderSettings;
import bf.vehicle.stats.TankSettings;
import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec2;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ComputeFovModifierEvent;
import net.minecraftforge.client.event.ViewportEvent;

@OnlyIn(Dist.CLIENT)
public final class CameraEffects {

   // Previous and current camera shake offsets, interpolated by partial tick each frame
   public static float prevPitchShake = 0.0F;
   public static float pitchShake = 0.0F;
   public static float prevYawShake = 0.0F;
   public static float yawShake = 0.0F;
   public static float prevRollShake = 0.0F;
   public static float rollShake = 0.0F;

   /**
    * Runs only when a player exists and the m_5833_ check fails. Order matters: shake and arm sway
    * go first, then the helpers, then recoil kick, inspect and walk bob. cameraRoll is captured
    * before the vehicle tilt is added, so GUI code sees the roll without that tilt.
    */
   public static void updateCameraAngles(ViewportEvent.ComputeCameraAngles event) {
      Minecraft minecraft = Minecraft.m_91087_();
      if (minecraft.f_91074_ != null && !minecraft.f_91074_.m_5833_()) {
         ItemStack itemstack = minecraft.f_91074_.m_21205_();
         ClientManager cm = ClientManager.getInstance();
         float tp = GuiDraw.getTime();
         // The arm sway angle feeds roll in full and yaw at a quarter, so an angle of 4 adds 4 to
         // roll and 1 to yaw.
         float angle = Interpolation.lerp(ArmSwayValues.swayAngle, ArmSwayValues.prevSwayAngle, event.getPartialTick());
         float pitch2 = Interpolation.lerp(pitchShake, prevPitchShake, event.getPartialTick());
         float yaw2 = Interpolation.lerp(yawShake, prevYawShake, event.getPartialTick());
         float roll2 = Interpolation.lerp(rollShake, prevRollShake, event.getPartialTick());
         event.setPitch(event.getPitch() + pitch2);
         event.setYaw(event.getYaw() + yaw2 + angle / 4.0F);
         event.setRoll(event.getRoll() + roll2 + angle);
         applyMovementSway(event, tp);
         applyBobSway(event, tp);
         applyIdleSway(event, tp);
         applyWeaponSway(event, tp, itemstack);
         applyAimSway(event, tp, cm);
         // Zeroes the FirstPersonRenderer bob offsets on every frame this branch runs, after the
         // helpers and before the kick values are read.
         FirstPersonRenderer.bobX = 0.0F;
         FirstPersonRenderer.bobY = 0.0F;
         FirstPersonRenderer.bobZ = 0.0F;
         float rX = Interpolation.lerp(FirstPersonRenderer.kickX, FirstPersonRenderer.prevKickX, event.getPartialTick());
         float rY = Interpolation.lerp(FirstPersonRenderer.kickZ, FirstPersonRenderer.prevKickZ, event.getPartialTick());
         float rZ = Interpolation.lerp(FirstPersonRenderer.kickTilt, FirstPersonRenderer.prevKickTilt, event.getPartialTick());
         // Kick values are amplified by 1.5, so a kickX of 2 lifts pitch by 3; kickZ drives yaw
         // and kickTilt drives roll.
         event.setPitch(event.getPitch() + rX * 1.5F);
         event.setYaw(event.getYaw() + rY * 1.5F);
         event.setRoll(event.getRoll() + rZ * 1.5F);
         float inspect = Interpolation.lerp(
            GunAnimationTicker.inspectProgress, GunAnimationTicker.previousInspectProgress, event.getPartialTick()
         );
         // Both waves come from the same clock; the second uses half the divisor, so it cycles
         // twice as fast. With inspect at 1 and that wave at 0, pitch rises by 8, and it swings
         // between 6.5 and 9.5 as the wave moves.
         float sinProgress = (float)Math.sin((double)(tp / 50.0F));
         float cosProgress = (float)Math.sin((double)(tp / 25.0F));

         event.setPitch(event.getPitch() + (8.0F + 1.5F * cosProgress) * inspect);
         event.setYaw(event.getYaw() + -4.0F * sinProgress * inspect);
         event.setRoll(event.getRoll() + -2.0F * sinProgress * inspect);
         // Bob period: slower while crouching, faster while sprinting
         float runSpeedMultiplier = 7.0F;
         // The crouch check and PlayerData.forceSync both select the slow case, and they take
         // priority over the sprint check.
         if (minecraft.f_91074_.m_6144_() || PlayerData.forceSync) {
            runSpeedMultiplier = 11.0F;
         } else if (minecraft.f_91074_.m_20142_()) {
            runSpeedMultiplier = 5.5F;
         }

         if (ClientConfig.cameraSway.isEnabled()) {
            // Pitch uses half the divisor of roll, so it completes two cycles per roll cycle; both
            // are halved when applied, so with a bob of 2 each peaks at 1.
            float roll = (float)(Math.sin((double)(tp / runSpeedMultiplier)) * (double)RenderOverlayHandler.bob);
            float pitch = (float)(Math.sin((double)(tp / (runSpeedMultiplier / 2.0F))) * (double)RenderOverlayHandler.bob);
            event.setRoll(event.getRoll() + roll / 2.0F);
            event.setPitch(event.getPitch() + pitch / 2.0F);
         }

         GuiDraw.cameraRoll = event.getRoll();
         // Vehicle tilt applies only in first person: the interpolated look angles are scaled by
         // 8, so a first component of 0.5 adds 4 to pitch and a second component of 0.5 subtracts
         // 4 from roll.
         if (minecraft.f_91074_.m_20202_() instanceof VehicleEntity vehicleEntity
            && minecraft.f_91066_.m_92176_() == CameraType.FIRST_PERSON) {
            TankSwayController motionState = vehicleEntity.getMotionState();
            Vec2 lastRot = motionState.lookAngles;
            Vec2 prevRot = motionState.prevLookAngles;
            Vec2 rot = new Vec2(
               Interpolation.lerp(lastRot.f_82470_, prevRot.f_82470_, event.getPartialTick()),
               Interpolation.lerp(lastRot.f_82471_, prevRot.f_82471_, event.getPartialTick())
            );
            event.setPitch(event.getPitch() + 8.0F * rot.f_82470_);
            event.setRoll(event.getRoll() + -8.0F * rot.f_82471_);
         }
      }
   }

   /**
    * Starts from the incoming modifier and subtracts the interpolated arm FOV offset. It adds a
    * small lean-driven wobble only when the m_231830_ option is true. The offset is blended by
    * hand with the same partial tick: prev 0.1, current 0.2 and pt 0.5 subtract 0.15.
    */
   public static void updateFov(ComputeFovModifierEvent event) {
      Minecraft minecraft = Minecraft.m_91087_();
      float pt = minecraft.m_91296_();
      // Lean scales a sine of half the clock by -0.01, so a lean of 3 moves the modifier by at
      // most 0.03.
      float movementBob = (float)(Math.sin(GuiDraw.getTime() * 0.5) * (double)RenderOverlayHandler.lean) * -0.01F;
      float distFov = ArmSwayValues.prevFovOffset + (ArmSwayValues.fovOffset - ArmSwayValues.prevFovOffset) * pt;
      event.setNewFovModifier(event.getFovModifier() - distFov + (minecraft.f_91066_.m_231830_().m_231551_().booleanValue() ? movementBob : 0.0F));
      if (minecraft.f_91074_ != null && minecraft.f_91074_.m_20202_() instanceof VehicleEntity vehicleEntity) {
         TankSettings settings = vehicleEntity.getSpec();
         float speed = vehicleEntity.getSpeed();
         float factor = 0.0F;
         // The factor is chosen by isForwardHeld. For example, slopeBonus 0.1, speed 0.5 and factor 2
         // add 0.1 to the modifier.
         if (vehicleEntity.isForwardHeld()) {
            factor = settings.turretTraverseSpeed;
         } else {
            factor = settings.gunElevationSpeed;
         }

         event.setNewFovModifier(event.getNewFovModifier() + settings.slopeBonus * (speed * factor));
         if (minecraft.f_91066_.m_92176_() == CameraType.FIRST_PERSON) {
            RenderSettings renderSettings = vehicleEntity.getSeatData(minecraft.f_91074_);
            // The seat scale is subtracted only when the seat lookup is non-null and
            // AbstractTank.aiming is set, which narrows the view while aiming from a first-person
            // seat.
            if (renderSettings != null && AbstractTank.aiming) {
               event.setNewFovModifier(event.getNewFovModifier() - renderSettings.getScale());
            }
         }
      }

      float angle = Interpolation.lerp(ArmSwayValues.swayAngle, ArmSwayValues.prevSwayAngle, pt);
      // Each unit of sway angle widens the modifier by 0.01, and a holster progress of 1 narrows
      // it by 0.15; both terms are added after the vehicle terms.
      event.setNewFovModifier(event.getNewFovModifier() + angle * 0.01F);
      float holsterProg = Interpolation.lerp(
         GunAnimationTicker.holsterProgress, GunAnimationTicker.previousHolsterProgress, pt
      );
      event.setNewFovModifier(event.getNewFovModifier() + -0.15F * holsterProg);
   }

   /**
    * Layers two patterns. A fast one is scaled by slideProgress, which is further multiplied by
    * the held GunItem's cameraSwayScale. A slower one is scaled by swayTarget, which also lowers
    * pitch by 4 per unit.
    */
   public static void applyWeaponSway(ViewportEvent.ComputeCameraAngles event, float ticks, ItemStack itemStack) {
      float slideProgress = Interpolation.lerp(
         GunAnimationTicker.slideProgress, GunAnimationTicker.previousSlideProgress, event.getPartialTick()
      );
      float yaw = ticks / 2.0F;
      if (!itemStack.m_41619_() && itemStack.m_41720_() instanceof GunItem gunItem) {
         slideProgress *= gunItem.cameraSwayScale;
      }

      // Each wave multiplies sines of nearby periods so the motion drifts instead of repeating
      // quickly; sin(a)*(sin(b)+1) stays within -2 to 2.
      float pitch = (float)Math.sin(ticks / 1.8) + 1.0F;
      pitch = (float)Math.sin((double)(ticks / 2.2F)) * pitch;
      float yaw2 = (float)Math.sin((double)(ticks / 1.4F));
      yaw2 = (float)Math.sin((double)(ticks / 1.6F)) * yaw2;
      // Squaring sin(ticks/2) keeps this term between 0 and 1, so it never goes negative before
      // scaling.
      float roll = (float)Math.sin((double)yaw);
      roll = (float)Math.sin((double)yaw) * roll;
      Vector3f applied = new Vector3f(0.05F * pitch, 0.75F * yaw2, 1.5F * roll);
      applied.m_122261_(0.35F);
      event.setYaw(event.getYaw() + applied.m_122239_() * slideProgress);
      event.setPitch(event.getPitch() + applied.m_122260_() * slideProgress);
      event.setRoll(event.getRoll() + applied.m_122269_() * slideProgress);
      float sway = Interpolation.lerp(
         GunAnimationTicker.swayTarget, GunAnimationTicker.previousSwayTarget, event.getPartialTick()
      );
      // A swayTarget of 0.5 first drops pitch by 2, then the slower pattern below is added on top,
      // scaled by the same value.
      event.setPitch(event.getPitch() - 4.0F * sway);
      float swayPitch = (float)Math.sin(ticks / 6.8) + 1.0F;
      swayPitch = (float)Math.sin((double)(ticks / 10.2F)) * swayPitch;
      float swayYaw = (float)Math.sin((double)(ticks / 6.4F));
      swayYaw = (float)Math.sin((double)(ticks / 6.6F)) * swayYaw;
      float swayRoll = (float)Math.sin((double)(ticks / 10.0F));
      // The square of sin(ticks/10) keeps this roll term between 0 and 1, at a much slower rate
      // than the fast pattern above.
      swayRoll = (float)Math.sin((double)(ticks / 10.0F)) * swayRoll;
      Vector3f appliedSway = new Vector3f(0.05F * swayPitch, 0.75F * swayYaw, 1.5F * swayRoll);
      event.setPitch(event.getPitch() + appliedSway.m_122239_() * sway);
      event.setYaw(event.getYaw() + appliedSway.m_122260_() * sway);
      event.setRoll(event.getRoll() + appliedSway.m_122269_() * sway);
   }

   /**
    * Scales its pattern by the interpolated GunAnimationTicker.recoilKick; the roll term is sin
    * squared of ticks/3, between 0 and 1 before its factor of 4.
    */
   public static void applyIdleSway(ViewportEvent.ComputeCameraAngles event, float ticks) {
      float idleProgress = Interpolation.lerp(
         GunAnimationTicker.recoilKick, GunAnimationTicker.previousRecoilKick, event.getPartialTick()
      );
      float yaw = (float)Math.sin(ticks / 2.8) + 1.0F;
      yaw = (float)Math.sin((double)(ticks / 3.2F)) * yaw;
      float pitch = (float)Math.sin((double)(ticks / 2.4F));
      pitch = (float)Math.sin((double)(ticks / 2.6F)) * pitch;
      float roll = (float)Math.sin((double)(ticks / 3.0F));
      roll = (float)Math.sin((double)(ticks / 3.0F)) * roll;
      Vector3f angles = new Vector3f(yaw / 2.0F, 2.0F * pitch, 4.0F * roll);
      event.setYaw(event.getYaw() + angles.m_122239_() * idleProgress);
      event.setPitch(event.getPitch() + angles.m_122260_() * idleProgress);
      event.setRoll(event.getRoll() + angles.m_122269_() * idleProgress);
   }

   /**
    * Uses the interpolated aimProgress as its scale. The third component is 4 times sin squared of
    * ticks/2, ranging 0 to 4 before scaling. The second is 8 times a product of sines, within -8
    * to 8.
    */
   public static void applyMovementSway(ViewportEvent.ComputeCameraAngles event, float ticks) {
      float idleProgress = Interpolation.lerp(
         GunAnimationTicker.aimProgress, GunAnimationTicker.previousAimProgress, event.getPartialTick()
      );
      float pitch = ticks / 2.0F;
      float roll = (float)Math.sin(ticks / 1.8) + 1.0F;
      roll = (float)Math.sin((double)(ticks / 2.2F)) * roll;
      float yaw2 = (float)Math.sin((double)(ticks / 1.4F));
      yaw2 = (float)Math.sin((double)(ticks / 1.6F)) * yaw2;
      float pitch2 = (float)Math.sin((double)pitch);
      pitch2 = (float)Math.sin((double)pitch) * pitch2;
      Vector3f angles = new Vector3f(0.0F * roll, 8.0F * yaw2, 4.0F * pitch2);
      event.setYaw(event.getYaw() + angles.m_122239_() * idleProgress);
      event.setPitch(event.getPitch() + angles.m_122260_() * idleProgress);
      event.setRoll(event.getRoll() + angles.m_122269_() * idleProgress);
   }

   /**
    * Same shape as applyMovementSway but slower, with the squared term on ticks/3, and scaled by
    * the interpolated deployProgress.
    */
   public static void applyBobSway(ViewportEvent.ComputeCameraAngles event, float ticks) {
      float deployProgress = Interpolation.lerp(
         GunAnimationTicker.deployProgress, GunAnimationTicker.previousDeployProgress, event.getPartialTick()
      );
      float pitch = ticks / 3.0F;
      float yaw = (float)Math.sin(ticks / 2.8) + 1.0F;
      yaw = (float)Math.sin((double)(ticks / 3.2F)) * yaw;
      float roll2 = (float)Math.sin((double)(ticks / 2.4F));
      roll2 = (float)Math.sin((double)(ticks / 2.6F)) * roll2;
      float yaw2 = (float)Math.sin((double)pitch);
      yaw2 = (float)Math.sin((double)pitch) * yaw2;
      Vector3f angles = new Vector3f(0.0F * yaw, 8.0F * roll2, 4.0F * yaw2);
      event.setYaw(event.getYaw() + angles.m_122239_() * deployProgress);
      event.setPitch(event.getPitch() + angles.m_122260_() * deployProgress);
      event.setRoll(event.getRoll() + angles.m_122269_() * deployProgress);
   }

   /**
    * Has the smallest amplitudes of the helpers (0.1, 0.2 and 0.3 on each sine product), scaled by
    * the interpolated leanProgress, so even full lean adds only a fraction of a degree.
    */
   public static void applyAimSway(ViewportEvent.ComputeCameraAngles event, float ticks, ClientManager cm) {
      float idleProgress = Interpolation.lerp(
         GunAnimationTicker.leanProgress, GunAnimationTicker.previousLeanProgress, event.getPartialTick()
      );
      float yaw = (float)Math.sin(ticks / 2.8) + 1.0F;
      yaw = (float)Math.sin((double)(ticks / 3.2F)) * yaw;
      float pitch = (float)Math.sin((double)(ticks / 2.4F));
      pitch = (float)Math.sin((double)(ticks / 3.6F)) * pitch;
      float roll = (float)Math.sin((double)(ticks / 2.0F));
      roll = (float)Math.sin((double)(ticks / 3.0F)) * roll;
      Vector3f angles = new Vector3f(0.1F * yaw, 0.2F * pitch, 0.3F * roll);
      event.setYaw(event.getYaw() + angles.m_122239_() * idleProgress);
      event.setPitch(event.getPitch() + angles.m_122260_() * idleProgress);
      event.setRoll(event.getRoll() + angles.m_122269_() * idleProgress);
   }
}
