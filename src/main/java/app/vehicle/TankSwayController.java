/*
 * Turns ground-height samples around a vehicle into a smoothed tilt. Each update call shifts the
 * stored angles one step, refreshes the target tilt on every fifth call, and moves the current
 * tilt toward it with a factor that grows with speed. applySway blends lookAngles and
 * prevLookAngles over partialTicks and applies the result to a PoseStack.
 */
package app.vehicle;

import bf.vehicle.stats.TankSettings;
import app.util.Interpolation;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Quaternion;
import com.mojang.math.Vector3f;

import net.minecraft.util.Mth;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class TankSwayController {
   /**
    * Counts update calls and is reset to 0 whenever the target is recomputed.
    */
   public int tickCounter = 0;
   /**
    * swayAngles is the newest smoothed tilt; lookAngles and prevLookAngles hold it as of the last
    * two update calls.
    */
   public Vec2 swayAngles = new Vec2(0.0F, 0.0F);
   public Vec2 lookAngles = new Vec2(0.0F, 0.0F);
   public Vec2 prevLookAngles = new Vec2(0.0F, 0.0F);
   private float targetSwayX = 0.0F;
   private float targetSwayY = 0.0F;
   private float currentSwayX = 0.0F;
   private float currentSwayY = 0.0F;

   public void update(VehicleEntity vehicle) {
      // lookAngles takes swayAngles before smoothSway runs, so it trails the newest tilt by one
      // call.
      this.prevLookAngles = new Vec2(this.lookAngles.f_82470_, this.lookAngles.f_82471_);
      this.lookAngles = new Vec2(this.swayAngles.f_82470_, this.swayAngles.f_82471_);
      // Post-increment checks the values 0 through 4, so the target is recomputed on the fifth
      // call and on every fifth call after that.
      if (this.tickCounter++ >= 4) {
         this.tickCounter = 0;
         this.computeTargetSway(vehicle);
      }

      this.smoothSway(vehicle);
   }

   public void smoothSway(VehicleEntity vehicle) {
      TankSettings spec = vehicle.getSpec();
      float speed = vehicle.getSpeed();
      // This is speed times the limit for its direction. For example, speed 0.1 with
      // maxForwardSpeed 0.1 gives 0.01, so smoothFactor is 0.01 + 0.025 = 0.035; the factor never
      // exceeds 0.1.
      float maxSpeed = speed * (speed < 0.0F ? spec.maxReverseSpeed : spec.maxForwardSpeed);
      float smoothFactor = Math.min(0.1F, 0.01F + 2.5F * (maxSpeed < 0.0F ? -maxSpeed : maxSpeed));
      this.currentSwayX = Mth.m_14179_(smoothFactor, this.currentSwayX, this.targetSwayX);
      this.currentSwayY = Mth.m_14179_(smoothFactor, this.currentSwayY, this.targetSwayY);
      this.swayAngles = new Vec2(this.currentSwayX, this.currentSwayY);
   }

   // Compares ground heights sampled on opposite sides of the vehicle to get the target tilt
   public void computeTargetSway(VehicleEntity vehicle) {
      float span = 0.25F;
      int count = 6;
      double sumFront = 0.0;

      // Five probes per side, at 0.25 to 1.25 blocks out along each local axis.
      for (int i = 1; i < 6; i++) {
         sumFront += this.probeGroundHeight(new Vec3(0.25F * i, 0.0, 0.0), vehicle);
      }

      double sumRear = 0.0;

      for (int i = 1; i < 6; i++) {
         sumRear += this.probeGroundHeight(new Vec3(-0.25F * i, 0.0, 0.0), vehicle);
      }

      double sumLeft = 0.0;

      for (int i = 1; i < 6; i++) {
         sumLeft += this.probeGroundHeight(new Vec3(0.0, 0.0, 0.25F * i), vehicle);
      }

      double sumRight = 0.0;

      for (int i = 1; i < 6; i++) {
         sumRight += this.probeGroundHeight(new Vec3(0.0, 0.0, -0.25F * i), vehicle);
      }

      // Probes return a drop distance, so a larger sum means lower ground on that side. Example:
      // front probes of 2.0 and rear probes of 2.2 give sums of 10 and 11, so targetSwayX is 1.0,
      // subject to the -4 and 4 bounds passed to Mth.m_14008_.
      this.targetSwayX = (float)Mth.m_14008_(sumRear - sumFront, -4.0, 4.0);
      this.targetSwayY = (float)Mth.m_14008_(sumLeft - sumRight, -4.0, 4.0);
   }

   // Distance from a point 2 blocks above the rotated offset down to the ground, probing at most 4 blocks
   private double probeGroundHeight(Vec3 relOffset, VehicleEntity vehicle) {
      // Local offsets are turned by the vehicle yaw from m_146908_, converted to radians and
      // shifted by π/2; a yaw of 0 gives π/2.
      float yawRad = -(vehicle.m_146908_() * (float) (Math.PI / 180.0) - (float) (Math.PI / 2));
      Vec3 probeStart = vehicle.m_20318_(1.0F).m_82520_(0.0, 2.0, 0.0).m_82549_(relOffset.m_82524_(yawRad));
      Vec3 probeEnd = probeStart.m_82520_(0.0, -4.0, 0.0);
      // The ray uses visual block shapes, ignores fluids and passes no entity.
      BlockHitResult hit = vehicle.f_19853_
         .m_45547_(new ClipContext(probeStart, probeEnd, ClipContext.Block.VISUAL, ClipContext.Fluid.NONE, null));
      return probeStart.f_82480_ - hit.m_82450_().f_82480_;
   }

   @OnlyIn(Dist.CLIENT)
   public void applySway(PoseStack poseStack, float partialTicks) {
      Vec2 angles = new Vec2(
         Interpolation.lerp(this.lookAngles.f_82470_, this.prevLookAngles.f_82470_, partialTicks),
         Interpolation.lerp(this.lookAngles.f_82471_, this.prevLookAngles.f_82471_, partialTicks)
      );
      // Both tilts are scaled by 7.5, with x negated. For x 1 and y -2 the factors are -7.5 and
      // -15, and the pose drops by 0.1 × 2 = 0.2, taken from the larger magnitude.
      poseStack.m_85845_(new Quaternion(Vector3f.f_122223_.m_122240_(-2.5F * (angles.f_82470_ * 3.0F))));
      poseStack.m_85845_(new Quaternion(Vector3f.f_122227_.m_122240_(2.5F * (angles.f_82471_ * 3.0F))));
      poseStack.m_85837_(
         0.0,
         -0.1F * Math.max(angles.f_82470_ < 0.0F ? -angles.f_82470_ : angles.f_82470_, angles.f_82471_ < 0.0F ? -angles.f_82471_ : angles.f_82471_),
         0.0
      );
   }
}
