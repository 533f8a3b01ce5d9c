/*
 * Per-part render and aim values that TankSettings stores in its renderSettings list and returns
 * by index. Aim limits default to 75 for pitch and 105 for yaw, and every flag starts false.
 */
package bf.vehicle.stats;

import com.mojang.math.Vector3f;

/**
 * Fluent builder in which each with method sets one field and returns this. Scale stays 0 and the
 * texture path stays empty until set. Without withDriverSeat, TankSettings' driver seat lookups skip the entry.
 */
public class RenderSettings {
   public boolean isDriverSeat = false;
   public float rotationOffset = 0.0F;
   /**
    * Both vectors start as the same Vector3f constant, and withModelOffset and withModelRotation
    * store the given reference itself, not a copy.
    */
   public Vector3f modelOffset = Vector3f.f_176763_;
   public Vector3f modelRotation = Vector3f.f_176763_;
   public float pitchLimit = 75.0F;
   public float yawLimit = 105.0F;
   public boolean hidesRider = false;
   public boolean protectsRider = false;
   public boolean hasTurret = false;
   public boolean hidesHands = false;
   public String texturePath = "";
   public float scale = 0.0F;

   public RenderSettings withHiddenHands() {
      this.hidesHands = true;
      return this;
   }

   public RenderSettings withTurret() {
      this.hasTurret = true;
      return this;
   }

   public RenderSettings withDriverSeat() {
      this.isDriverSeat = true;
      return this;
   }

   public RenderSettings withHiddenRider() {
      this.hidesRider = true;
      return this;
   }

   public RenderSettings withProtectedRider() {
      this.protectsRider = true;
      return this;
   }

   /**
    * Sets both limits in one call; there is no setter for just one of them.
    */
   public RenderSettings withAimLimits(float pitch, float yaw) {
      this.pitchLimit = pitch;
      this.yawLimit = yaw;
      return this;
   }

   public RenderSettings withRotationOffset(float offset) {
      this.rotationOffset = offset;
      return this;
   }

   public RenderSettings withModelOffset(Vector3f offset) {
      this.modelOffset = offset;
      return this;
   }

   public RenderSettings withModelRotation(Vector3f rotation) {
      this.modelRotation = rotation;
      return this;
   }

   public RenderSettings withScale(float value) {
      this.scale = value;
      return this;
   }

   public String getTexturePath() {
      return this.texturePath;
   }

   /**
    * The argument replaces the empty default as given, with no check.
    */
   public RenderSettings withTexturePath(String str) {
      this.texturePath = str;
      return this;
   }

   public float getScale() {
      return this.scale;
   }
}
