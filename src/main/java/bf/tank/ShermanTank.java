/*
 * Builds a tank on AbstractTank from the SHERMAN block entity types and block states for its
 * intact and destroyed forms, with buildSpec supplying its TankSettings. That spec holds one
 * aimable turret module on seat 0, one gunner RenderSettings, a particle effect and eight exhaust
 * effects that all take the same offset. The ShermanSoundSet is built once on demand and shared by
 * getModel and getStats.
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

public class ShermanTank extends AbstractTank {
   /**
    * Lazily created sound set; it is null until the first getStats call.
    */
   public ShermanSoundSet turretController;

   public ShermanTank(EntityType<?> type, Level level) {
      super(
         type,
         level,
         ModBlockEntities.SHERMAN_BLOCK_ENTITY.get(),
         ((TankBlock)ModBlocks.SHERMAN_TANK.get()).m_49966_(),
         ModBlockEntities.SHERMAN_DESTROYED_BLOCK_ENTITY.get(),
         ((TankBlock)ModBlocks.SHERMAN_TANK_DESTROYED.get()).m_49966_()
      );
   }

   @Override
   protected TankSettings<VehicleEntity> buildSpec() {
      // This turret module is the spec's only module, so seat 0 is the only seat tied to a module
      // here.
      EntityPart turretModule = new ActiveModule("turret", this).aimable().withSeat(0);
      // This is the spec's only RenderSettings. It pairs rotation (0, 2.75, -0.3) and offset
      // (-0.45, 0, -0.4) with texture path tank_sherman_gunner and scale 0.8.
      RenderSettings gunnerRender = new RenderSettings()
         .withHiddenHands()
         .withTurret()
         .withProtectedRider()
         .withHiddenRider()
         .withDriverSeat()
         .withAimLimits(15.0F, 45.0F)
         .withModelRotation(new Vector3f(0.0F, 2.75F, -0.3F))
         .withModelOffset(new Vector3f(-0.45F, 0.0F, -0.4F))
         .withTexturePath("tank_sherman_gunner")
         .withScale(0.8F);
      Vec3 effectOffset = new Vec3(0.0, 0.1F, 0.0);
      // Exhaust effects are placed at height 0.1 at each combination of x = ±2.2 or ±1.2 with z =
      // ±1.65, eight points in all. They sit beside one ParticleEffect at (-2.6, 2.4, 0), and all
      // of them take effectOffset.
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
      // Returns getStats, so the two accessors share one object.
      return this.getStats();
   }

   @Override
   public ShermanSoundSet getStats() {
      // The set is created on the first call and reused afterwards; nothing here resets it.
      if (this.turretController == null) {
         this.turretController = new ShermanSoundSet(this);
      }

      return this.turretController;
   }

   @Override
   public Packet<?> createSpawnPacket() {
      // Spawning on clients uses a ClientboundAddEntityPacket built from this entity.
      return new ClientboundAddEntityPacket(this);
   }
}
