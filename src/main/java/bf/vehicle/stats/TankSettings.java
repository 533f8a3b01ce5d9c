/*
 * Settings for one vehicle type, filled by chained with calls that each return this. Scalar
 * setters overwrite their field, while withEffect, withRenderSettings and withModule append. The
 * order of those calls therefore fixes list order, which the driver-seat search and index lookups
 * depend on. AbstractTank reads modules, startingAmmo, reloadTicks and the max speeds, and
 * TankSwayController also reads the max speeds.
 */
package bf.vehicle.stats;

import app.vehicle.VehicleEntity;
import app.vehicle.VehicleInputController;
import bf.effect.Effect;
import bf.modules.EntityPart;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;

public class TankSettings<V extends VehicleEntity> {
   public VehicleInputController<V> entityType = null;
   public Supplier<Item> itemSupplier = null;
   public ObjectList<RenderSettings> renderSettings = new ObjectArrayList();
   /**
    * AbstractTank.findDriverId filters this list down to active ActiveModule entries.
    */
   public ObjectList<EntityPart<V>> modules = new ObjectArrayList();
   public ObjectList<Effect<V>> upgrades = new ObjectArrayList();
   public float weight = 1.0F;
   public float health = 6.0F;
   /**
    * With the default of 0, a tank starts empty and fireShell refuses every shot until ammo is
    * set.
    */
   public int startingAmmo = 0;
   /**
    * Copied into AbstractTank's reloadCooldown on each shot.
    */
   public int reloadTicks = 80;
   public float turretTraverseSpeed = 0.025F;
   public float gunElevationSpeed = 0.015F;
   public float throttleScale = 1.0F;
   public float brakeFactor = 0.8F;
   public float slopeBonus = 0.0F;
   /**
    * Divisors in getDriveFactor, so a limit of 0 makes that ratio infinite or NaN; smoothSway
    * multiplies by them instead.
    */
   public float maxForwardSpeed = 0.1F;
   public float maxReverseSpeed = 0.1F;
   public float rollSpeed = 0.1F;
   public float pitchSpeed = 0.1F;
   public float drag = 0.75F;
   public float lateralFriction = 0.7F;
   public float suspensionFront = 1.5F;
   public float suspensionRear = 1.5F;
   public float boostFactor = 1.3F;
   public String typeName = "tank";

   public TankSettings<V> withItemSupplier(Supplier<Item> item) {
      this.itemSupplier = item;
      return this;
   }

   public TankSettings<V> withEntityType(VehicleInputController<V> entityType) {
      this.entityType = entityType;
      return this;
   }

   public TankSettings<V> withWeight(float weight) {
      this.weight = weight;
      return this;
   }

   /**
    * Appends, so the same effect can appear in the list more than once.
    */
   public TankSettings<V> withEffect(Effect<V> upgrade) {
      this.upgrades.add(upgrade);
      return this;
   }

   public TankSettings<V> withStartingAmmo(int startingAmmo) {
      this.startingAmmo = startingAmmo;
      return this;
   }

   public TankSettings<V> withReloadTicks(int reloadTicks) {
      this.reloadTicks = reloadTicks;
      return this;
   }

   public TankSettings<V> withTurretSpeeds(float turretTraverseSpeed, float gunElevationSpeed) {
      this.turretTraverseSpeed = turretTraverseSpeed;
      this.gunElevationSpeed = gunElevationSpeed;
      return this;
   }

   public TankSettings<V> withRenderSettings(RenderSettings renderSettings) {
      this.renderSettings.add(renderSettings);
      return this;
   }

   public TankSettings<V> withModule(EntityPart<V> module) {
      this.modules.add(module);
      return this;
   }

   public TankSettings<V> withThrottleScale(float scale) {
      this.throttleScale = scale;
      return this;
   }

   public TankSettings<V> withSlopeBonus(float bonus) {
      this.slopeBonus = bonus;
      return this;
   }

   public TankSettings<V> withHealth(float v) {
      this.health = v;
      return this;
   }

   public TankSettings<V> withBrakeFactor(float f) {
      this.brakeFactor = f;
      return this;
   }

   public TankSettings<V> withMaxSpeeds(float forward, float reverse) {
      this.maxForwardSpeed = forward;
      this.maxReverseSpeed = reverse;
      return this;
   }

   public TankSettings<V> withRollPitchSpeeds(float roll, float pitch) {
      this.rollSpeed = roll;
      this.pitchSpeed = pitch;
      return this;
   }

   public TankSettings<V> withSuspension(float front, float rear) {
      this.suspensionFront = front;
      this.suspensionRear = rear;
      return this;
   }

   public TankSettings<V> withLateralFriction(float f) {
      this.lateralFriction = f;
      return this;
   }

   public TankSettings<V> withDrag(float f) {
      this.drag = f;
      return this;
   }

   /**
    * Returns the first entry with isDriverSeat set, or null when no entry has it.
    */
   public RenderSettings getDriverSeat() {
      // Scans in insertion order, so the earliest added entry with withDriverSeat wins.
      for (RenderSettings r : this.renderSettings) {
         if (r.isDriverSeat) {
            return r;
         }
      }

      return null;
   }

   /**
    * Runs the same search as above but returns the position, or -1 when no entry has isDriverSeat set.
    */
   public int indexOfDriverSeat() {
      // Counts every entry, flagged or not, so the result lines up with getRenderSettings indices.
      int index = 0;

      for (RenderSettings r : this.renderSettings) {
         if (r.isDriverSeat) {
            return index;
         }

         index++;
      }

      return -1;
   }

   public RenderSettings getRenderSettings(int index) {
      // An index at or past the size gets a fresh default instance, so changes to it are not kept;
      // for example, size 2 with index 2 yields a new RenderSettings.
      return index >= this.renderSettings.size() ? new RenderSettings() : this.renderSettings.get(index);
   }
}
