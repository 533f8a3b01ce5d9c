/*
 * Defines a tank by giving AbstractTank the PANZERIV block entity types and block states for its
 * intact and destroyed forms, and by building its TankSettings in buildSpec. The spec has one
 * aimable turret module on seat 0, a single gunner RenderSettings, and one particle effect plus
 * eight exhaust effects that share one offset. getModel and getStats return the same lazily built
 * ShermanSoundSet.
 */
package bf.tank;

import bf.block.TankBlock;
import bf.effect.ExhaustEffect;
import bf.effect.ParticleEffect;
import bf.model.ShermanModel;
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
import com.mojang.math.Vector3f;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.phys.Vec3;

public class PanzerIvTank extends AbstractTank {
   /**
    * Cached sound set; it stays null until getStats first runs.
    */
   public ShermanSoundSet turretController;

   public PanzerIvTank(EntityType<?> type, Level level) {
      super(
         type,
         level,
         ModBlockEntities.PANZERIV_BLOCK_ENTITY.get(),
         ((TankBlock)ModBlocks.PANZERIV_TANK.get()).m_49966_(),
         ModBlockEntities.PANZERIV_DESTROYED_BLOCK_ENTITY.get(),
         ((TankBlock)ModBlocks.PANZERIV_TANK_DESTROYED.get()).m_49966_()
      );
   }

   @Override
   protected TankSettings<VehicleEntity> buildSpec() {
      // This is the spec's only module, so seat 0 is the only seat bound to a module here.
      EntityPart turretModule = new ActiveModule("turret", this).aimable().withSeat(0);
      // This is the only RenderSettings passed to withRenderSettings. It uses rotation (0, 2.75,
      // -0.6), offset (0, 0, -0.6), texture path tank_panzeriv_gunner and scale 0.8.
      RenderSettings gunnerRender = new RenderSettings()
         .withHiddenHands()
         .withTurret()
         .withProtectedRider()
         .withHiddenRider()
         .withDriverSeat()
         .withAimLimits(15.0F, 45.0F)
         .withModelRotation(new Vector3f(0.0F, 2.75F, -0.6F))
         .withModelOffset(new Vector3f(0.0F, 0.0F, -0.6F))
         .withTexturePath("tank_panzeriv_gunner")
         .withScale(0.8F);
      Vec3 effectOffset = new Vec3(0.0, 0.1F, 0.0);
      // The eight exhaust points sit at height 0.1, one at each combination of x = ±2.2 or ±1.2
      // with z = ±1.65. The single ParticleEffect sits at (-2.6, 2.4, 0), and every effect gets
      // the same effectOffset.
      return new TankSettings<VehicleEntity>()
         .withEntityType(new ShermanModel())
         .withStartingAmmo(64)
         .withTurretSpeeds(0.025F, 0.015F)
         .withMaxSpeeds(0.15F, 0.075F)
         .withRollPitchSpeeds(0.1F, 0.1F)
         .withSuspension(1.85F, 1.85F)
         .withSlopeBonus(8.0F)
         .withThrottleScale(1.5F)
         .withDrag(0.75F)
         .withRenderSettings(gunnerRender)
         .withModule(turretModule)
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
      // Delegating to getStats makes both accessors return the same object.
      return this.getStats();
   }

   @Override
   public ShermanSoundSet getStats() {
      // The set is built on the first call, and each later call returns the cached one, so it is
      // never rebuilt for this entity.
      if (this.turretController == null) {
         this.turretController = new ShermanSoundSet(this);
      }

      return this.turretController;
   }

   @Override
   public Packet<?> createSpawnPacket() {
      // The entity is sent to clients with a plain ClientboundAddEntityPacket built from itself.
      return new ClientboundAddEntityPacket(this);
   }
}
