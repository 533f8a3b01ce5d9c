/*
 * Defines a two-seat turret vehicle on AbstractTank, with the TYPE96_SHIELD blocks as its intact
 * and destroyed forms. buildSpec gives it one aimable head module that fires
 * ANTI_AIR_ROCKET_ENTITY from seat 0 with seat 1 as a secondary seat. The spec also sets two
 * RenderSettings mirrored across x, health 1.5, 5 reload ticks, and one particle plus eight
 * exhaust effects. getStats builds one ShermanSoundSet lazily but sets its sounds again on every
 * call, and getModel goes through it.
 */
package bf.tank;

import bf.block.TankBlock;
import bf.effect.ExhaustEffect;
import bf.effect.ParticleEffect;
import bf.modules.ActiveModule;
import bf.modules.EntityPart;
import soldafen.vehicle.sound.ShermanSoundSet;
import soldafen.vehicle.sound.BaseVehicleSoundSet;
import bf.vehicle.stats.RenderSettings;
import bf.vehicle.stats.TankSettings;
import app.vehicle.AbstractTank;
import app.vehicle.VehicleEntity;

import com.cyvovia.soldafen.common.registry.ModBlockEntities;
import com.cyvovia.soldafen.common.registry.ModBlocks;
import com.cyvovia.soldafen.common.registry.ModEntities;
import com.cyvovia.soldafen.common.registry.ModSounds;
import com.mojang.math.Vector3f;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.phys.Vec3;

public class Type96Tank extends AbstractTank {
   public ShermanSoundSet turretController;

   public Type96Tank(EntityType<?> type, Level level) {
      super(
         type,
         level,
         ModBlockEntities.TYPE96_SHIELD_BLOCK_ENTITY.get(),
         ((TankBlock)ModBlocks.TYPE96_SHIELD.get()).m_49966_(),
         ModBlockEntities.TYPE96_SHIELD_DESTROYED_BLOCK_ENTITY.get(),
         ((TankBlock)ModBlocks.TYPE96_SHIELD_DESTROYED.get()).m_49966_()
      );
   }

   @Override
   protected TankSettings<VehicleEntity> buildSpec() {
      // Spread 0.4 and projectile speed 2.0 apply to the rockets this module fires; seat 1 is
      // attached through withSecondarySeat rather than through a second module.
      EntityPart headPart = new ActiveModule("head", this)
         .aimable()
         .withSpread(0.4F)
         .withProjectileSpeed(2.0F)
         .withProjectile((EntityType<?>)ModEntities.ANTI_AIR_ROCKET_ENTITY.get())
         .withSeat(0)
         .withSecondarySeat(1);
      // Only the left settings call withDriverSeat. Neither seat sets the protected or hidden
      // rider options that the other tank specs use.
      RenderSettings leftRender = new RenderSettings()
         .withTurret()
         .withDriverSeat()
         .withHiddenHands()
         .withAimLimits(10.0F, 45.0F)
         .withModelRotation(new Vector3f(0.0F, 0.0F, 0.0F))
         .withModelOffset(new Vector3f(-1.7F, 0.3F, -1.25F))
         .withScale(0.8F);
      // The right seat mirrors the left: its offset x is 1.7 instead of -1.7, with the same height
      // 0.3 and depth -1.25.
      RenderSettings rightRender = new RenderSettings()
         .withTurret()
         .withHiddenHands()
         .withAimLimits(10.0F, 45.0F)
         .withModelRotation(new Vector3f(0.0F, 0.0F, 0.0F))
         .withModelOffset(new Vector3f(1.7F, 0.3F, -1.25F))
         .withScale(0.8F);
      Vec3 effectOffset = new Vec3(0.0, 0.1F, 0.0);
      // No withEntityType is called here, while withHealth(1.5) and withReloadTicks(5) are added;
      // the speed, suspension, slope, throttle and drag values match the other tank specs.
      return new TankSettings<VehicleEntity>()
         .withStartingAmmo(64)
         .withHealth(1.5F)
         .withReloadTicks(5)
         .withTurretSpeeds(0.025F, 0.015F)
         .withMaxSpeeds(0.15F, 0.075F)
         .withRollPitchSpeeds(0.1F, 0.1F)
         .withSuspension(1.85F, 1.85F)
         .withSlopeBonus(8.0F)
         .withThrottleScale(1.5F)
         .withDrag(0.75F)
         .withRenderSettings(leftRender)
         .withRenderSettings(rightRender)
         .withModule(headPart)
         .withEffect(new ParticleEffect(ParticleTypes.f_123755_, new Vec3(-2.6F, 2.4F, 0.0)).withOffset(effectOffset))
         .withEffect(new ExhaustEffect(new Vec3(2.2F, 0.1F, 1.65F)).withOffset(effectOffset))
         .withEffect(new ExhaustEffect(new Vec3(-2.2F, 0.1F, 1.65F)).withOffset(effectOffset))
         .withEffect(new ExhaustEffect(new Vec3(2.2F, 0.1F, -1.65F)).withOffset(effectOffset))
         .withEffect(new ExhaustEffect(new Vec3(-2.2F, 0.1F, -1.65F)).withOffset(effectOffset))
         .withEffect(new ExhaustEffect(new Vec3(1.2F, 0.1F, 1.65F)).withOffset(effectOffset))
         .withEffect(new ExhaustEffect(new Vec3(-1.2F, 0.1F, 1.65F)).withOffset(effectOffset))
         .withEffect(new ExhaustEffect(new Vec3(1.2F, 0.1F, -1.65F)).withOffset(effectOffset))
         .withEffect(new ExhaustEffect(new Vec3(-1.2F, 0.1F, -1.65F)).withOffset(effectOffset));
   }

   @Override
   public BaseVehicleSoundSet getModel() {
      return this.getStats();
   }

   @Override
   public ShermanSoundSet getStats() {
      if (this.turretController == null) {
         this.turretController = new ShermanSoundSet(this);
      }

      // These setters run on every getStats call, not only when the set is first built, so each
      // getStats or getModel call applies the same sounds again.
      this.turretController
         .setTurretMoveSounds(
            ModSounds.SOUND_VEHICLE_FLAK88_TURRET_MOVE.get(),
            ModSounds.SOUND_VEHICLE_FLAK88_TURRET_MOVE_START.get(),
            ModSounds.SOUND_VEHICLE_FLAK88_TURRET_MOVE_STOP.get(),
            ModSounds.SOUND_VEHICLE_FLAK88_TURRET_RELOAD.get()
         );
      // The fire sounds combine the FLAK88 fire and hifi events with the two SHERMAN fire add and
      // distant events.
      this.turretController
         .setTurretFireSounds(
            ModSounds.SOUND_VEHICLE_FLAK88_TURRET_FIRE.get(),
            ModSounds.SOUND_VEHICLE_SHERMAN_TURRET_FIRE_ADD.get(),
            ModSounds.SOUND_VEHICLE_SHERMAN_TURRET_FIRE_DISTANT.get(),
            ModSounds.SOUND_VEHICLE_FLAK88_TURRET_FIRE_HIFI.get()
         );
      // After the turret sounds are set, the reload, engine idle, tracks, start/stop and forward
      // sounds are all given null.
      this.turretController.setTurretReloadSound((SoundEvent)null);
      this.turretController.setEngineIdleSound(null);
      this.turretController.setTracksSounds(null, null);
      this.turretController.setEngineStartStopSounds(null, null);
      this.turretController.setEngineForwardSounds(null, null, null);
      this.turretController.setTracksSounds(null, null);
      return this.turretController;
   }

   @Override
   public Packet<?> createSpawnPacket() {
      // Clients receive this entity through a plain ClientboundAddEntityPacket.
      return new ClientboundAddEntityPacket(this);
   }
}
