/*
 * Defines a tank entity that gives its parent class the Chiha block entities and block states for
 * its intact and destroyed forms. buildSpec builds one TankSettings chain from a turret module,
 * rider rendering, movement tuning and seven effects. getStats creates a ShermanSoundSet on its
 * first call, puts Chiha track and engine sounds into it and caches it in soundSet. getModel
 * returns that same cached instance, so the first call to either accessor builds the set.
 */
package bf.tank;

import bf.block.TankBlock;
import bf.effect.ExhaustEffect;
import bf.effect.ParticleEffect;
import bf.model.ShermanModel;
import bf.modules.ActiveModule;
import bf.modules.EntityPart;
import bf.vehicle.stats.RenderSettings;
import bf.vehicle.stats.TankSettings;
import soldafen.vehicle.sound.BaseVehicleSoundSet;
import soldafen.vehicle.sound.ShermanSoundSet;
import app.vehicle.AbstractTank;
import app.vehicle.VehicleEntity;

import com.cyvovia.soldafen.common.registry.ModBlockEntities;
import com.cyvovia.soldafen.common.registry.ModBlocks;
import com.cyvovia.soldafen.common.registry.ModSounds;
import com.mojang.math.Vector3f;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

@SuppressWarnings({"unchecked", "rawtypes"})
public class ChihaTankEntity extends AbstractTank {

    // Null until the first getStats call. The field is public, so replacing it changes what both
    // getStats and getModel return from then on.
    public ShermanSoundSet soundSet;

    public ChihaTankEntity(EntityType<?> entityType, Level level) {
        // The first block entity and block state pair is for the intact tank and the second pair
        // is for the destroyed one. Each cast assumes the registered block is a TankBlock; any
        // other block type throws ClassCastException while the entity is being built.
        super(entityType, level, ModBlockEntities.CHIHA_BLOCK_ENTITY.get(), ((TankBlock) ModBlocks.CHIHA_TANK.get()).m_49966_(), ModBlockEntities.CHIHA_DESTROYED_BLOCK_ENTITY.get(), ((TankBlock) ModBlocks.CHIHA_TANK_DESTROYED.get()).m_49966_());
    }

    @Override
    protected TankSettings<VehicleEntity> buildSpec() {
        // Unlike the modules of the other two tanks, this one sets no radius.
        EntityPart part = new ActiveModule("turret", this).withCollision().withIndex(0);

        RenderSettings render = new RenderSettings().withHiddenHands().withTurret().withProtectedRider().withHiddenRider().withDriverSeat()
                .withAimLimits(15.0f, 45.0f)
                .withModelRotation(new Vector3f(-0.3f, 2.5f, 0.0f))
                .withModelOffset(new Vector3f(-0.15f, 0, -0.1f))
                .withAimLimits(15.0f, 45.0f)
                .withTexturePath("tank_chiha_gunner")
                .withScale(0.8f);

        // Every effect receives this vector through withOffset, so changing it moves all seven
        // emission points together.
        Vec3 offset = new Vec3(0.0D, 0.1f, 0.0D);

        // After the particle effect come six exhaust points: two at x ±2.2 with z 1.65, one at x 0
        // on each z side, and two at x ±1.2 with z -1.65.
        return new TankSettings<>()
                .withEntityType(new ShermanModel())
                .withStartingAmmo(64)
                .withTurretSpeeds(0.025f, 0.015f)
                .withMaxSpeeds(0.15f, 0.075f)
                .withRollPitchSpeeds(0.1f, 0.1f)
                .withSuspension(1.85f, 1.85f)
                .withSlopeBonus(8.0f)
                .withThrottleScale(1.5f)
                .withDrag(0.75f)
                .withRenderSettings(render)
                .withModule(part)

                .withEffect(new ParticleEffect(ParticleTypes.f_123755_, new Vec3(-2.6f, 2.2f, 0)).withOffset(offset))

                .withEffect(new ExhaustEffect(new Vec3(2.2f, 0.1f, 1.65f)).withOffset(offset))
                .withEffect(new ExhaustEffect(new Vec3(-2.2f, 0.1f, 1.65f)).withOffset(offset))
                .withEffect(new ExhaustEffect(new Vec3(0.0f, 0.1f, -1.65f)).withOffset(offset))
                .withEffect(new ExhaustEffect(new Vec3(0.0f, 0.1f, 1.65f)).withOffset(offset))
                .withEffect(new ExhaustEffect(new Vec3(1.2f, 0.1f, -1.65f)).withOffset(offset))
                .withEffect(new ExhaustEffect(new Vec3(-1.2f, 0.1f, -1.65f)).withOffset(offset));
    }

    @Override
    public ShermanSoundSet getStats() {
        // The sound set is built only once. Later calls return the cached set, so changes made to
        // it after the first call persist.
        if (this.soundSet == null) {
            // setTracksSounds assigns the tracks loops, so tracks use the Chiha sound and turning
            // uses the Sherman one; turret sounds stay at Sherman defaults.
            this.soundSet = new ShermanSoundSet(this)
                    .setTracksSounds(ModSounds.SOUND_VEHICLE_CHIHA_TRACKS.get(), ModSounds.SOUND_VEHICLE_SHERMAN_TRACKS_TURN.get());
            // The base-class setters return BaseVehicleSoundSet, not ShermanSoundSet, so they
            // cannot extend the chain assigned to soundSet. They run as separate statements on the
            // stored field instead.
            this.soundSet.setEngineForwardSounds(ModSounds.SOUND_VEHICLE_CHIHA_ENGINE_FORWARD.get(), ModSounds.SOUND_VEHICLE_CHIHA_ENGINE_FORWARD_START.get(), ModSounds.SOUND_VEHICLE_CHIHA_ENGINE_FORWARD_STOP.get());
            this.soundSet.setEngineIdleSound(ModSounds.SOUND_VEHICLE_CHIHA_ENGINE_IDLE.get());
            this.soundSet.setEngineStartStopSounds(ModSounds.SOUND_VEHICLE_CHIHA_ENGINE_START.get(), ModSounds.SOUND_VEHICLE_CHIHA_ENGINE_STOP.get());
        }
        return this.soundSet;
    }

    @Override
    public Packet<?> createSpawnPacket() {
        // The spawn packet is built only from this entity's own state.
        return new ClientboundAddEntityPacket(this);
    }

    @Override
    public BaseVehicleSoundSet getModel() {
        // Returns the cached set from getStats, so both accessors hand out one shared instance.
        return this.getStats();
    }
}
