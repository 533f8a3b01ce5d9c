/*
 * Defines a vehicle on AbstractTank that uses the Flak88 shield block entities and block states
 * for its intact and destroyed forms. buildSpec sets a "head" module with radius 2, turret
 * rendering, health 1.5, movement tuning, one particle effect and eight exhaust points, and calls
 * withEntityType for no model. getStats keeps one ShermanSoundSet in soundSet but rewrites its
 * sounds on every call. Each call sets Flak88 turret move, reload and fire sounds and clears every
 * engine and tracks sound.
 */
package bf.tank;

import bf.block.TankBlock;
import bf.effect.ExhaustEffect;
import bf.effect.ParticleEffect;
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

@SuppressWarnings("rawtypes")
public class Flak88ShieldEntity extends AbstractTank {

    /**
     * Only creation is lazy. The sound fields inside this set are overwritten on each getStats
     * call.
     */
    public ShermanSoundSet soundSet;

    public Flak88ShieldEntity(EntityType<?> entityType, Level level) {
        // The first block entity and block state pair is for the intact vehicle and the second
        // pair is for the destroyed one. Each cast fails with ClassCastException if the registered
        // block is not a TankBlock.
        super(entityType, level, ModBlockEntities.FLAK88_SHIELD_BLOCK_ENTITY.get(), ((TankBlock) ModBlocks.FLAK88_SHIELD.get()).m_49966_(), ModBlockEntities.FLAK88_SHIELD_DESTROYED_BLOCK_ENTITY.get(), ((TankBlock) ModBlocks.FLAK88_SHIELD_DESTROYED.get()).m_49966_());
    }

    /**
     * The eight exhaust points cover every combination of x ±2.2 or ±1.2 with z ±1.65. The
     * particle effect sits at y 2.4, which is 0.2 above the Chiha's. The shared offset is added to
     * all nine effects.
     */
    @Override
    protected TankSettings<VehicleEntity> buildSpec() {
        // Modules
        EntityPart part = new ActiveModule("head", this).withCollision().withRadius(2f).withIndex(0);

        // Render settings
        RenderSettings render = new RenderSettings().withTurret().withHiddenHands().withDriverSeat()
                .withAimLimits(10.0f, 45.0f)
                .withModelRotation(new Vector3f(0.0f, 0.0f, 0.0f))
                .withModelOffset(new Vector3f(-0.8f, 0.3f, 0.0f))
                .withScale(0.8f);

        // Offset
        Vec3 offset = new Vec3(0.0D, 0.1f, 0.0D);

        // Tank Spec
        return new TankSettings<>()

                // Gun ammunition
                .withStartingAmmo(64)

                // Movement
                .withHealth(1.5f)
                .withTurretSpeeds(0.025f, 0.015f)
                .withMaxSpeeds(0.15f, 0.075f)
                .withRollPitchSpeeds(0.1f, 0.1f)
                .withSuspension(1.85f, 1.85f)
                .withSlopeBonus(8.0f)
                .withThrottleScale(1.5f)
                .withDrag(0.75f)

                // Rendering
                .withRenderSettings(render)

                .withModule(part)

                // Effects
                .withEffect(new ParticleEffect(ParticleTypes.f_123755_, new Vec3(-2.6f, 2.4f, 0)).withOffset(offset))

                .withEffect(new ExhaustEffect(new Vec3(2.2f, 0.1f, 1.65f)).withOffset(offset))
                .withEffect(new ExhaustEffect(new Vec3(-2.2f, 0.1f, 1.65f)).withOffset(offset))
                .withEffect(new ExhaustEffect(new Vec3(2.2f, 0.1f, -1.65f)).withOffset(offset))
                .withEffect(new ExhaustEffect(new Vec3(-2.2f, 0.1f, -1.65f)).withOffset(offset))

                .withEffect(new ExhaustEffect(new Vec3(1.2f, 0.1f, 1.65f)).withOffset(offset))
                .withEffect(new ExhaustEffect(new Vec3(-1.2f, 0.1f, 1.65f)).withOffset(offset))
                .withEffect(new ExhaustEffect(new Vec3(1.2f, 0.1f, -1.65f)).withOffset(offset))
                .withEffect(new ExhaustEffect(new Vec3(-1.2f, 0.1f, -1.65f)).withOffset(offset));
    }

    @Override
    public ShermanSoundSet getStats() {
        // Only the allocation is guarded. The setter calls below run on every call.
        if (this.soundSet == null) {
            this.soundSet = new ShermanSoundSet(this);
        }
        // This call also sets the reload sound, so any earlier setTurretReloadSound value is
        // replaced. Because it runs on each call, any turret sound change made between calls is
        // undone.
        this.soundSet.setTurretMoveSounds(ModSounds.SOUND_VEHICLE_FLAK88_TURRET_MOVE.get(), ModSounds.SOUND_VEHICLE_FLAK88_TURRET_MOVE_START.get(), ModSounds.SOUND_VEHICLE_FLAK88_TURRET_MOVE_STOP.get(), ModSounds.SOUND_VEHICLE_FLAK88_TURRET_RELOAD.get());
        // Combines the Flak88 main and hi-fi fire sounds with the Sherman add and distant layers.
        this.soundSet.setTurretFireSounds(ModSounds.SOUND_VEHICLE_FLAK88_TURRET_FIRE.get(), ModSounds.SOUND_VEHICLE_SHERMAN_TURRET_FIRE_ADD.get(), ModSounds.SOUND_VEHICLE_SHERMAN_TURRET_FIRE_DISTANT.get(), ModSounds.SOUND_VEHICLE_FLAK88_TURRET_FIRE_HIFI.get());
        // playLoopSounds and playEngineSounds skip null sounds. With the calls from here down, no
        // idle, forward, tracks or turn loop and no engine or forward start or stop one-shot
        // plays, which leaves the turret move loop as the only loop started.
        this.soundSet.setEngineIdleSound(null);
        this.soundSet.setTracksSounds(null, null);
        this.soundSet.setEngineStartStopSounds(null, null);
        this.soundSet.setEngineForwardSounds(null, null, null);
        this.soundSet.setTracksSounds(null, null);
        return this.soundSet;
    }

    @Override
    public Packet<?> createSpawnPacket() {
        // The spawn packet is built only from this entity's own state.
        return new ClientboundAddEntityPacket(this);
    }

    @Override
    public BaseVehicleSoundSet getModel() {
        // Each call goes through getStats, so it also reapplies the sound overrides above.
        return this.getStats();
    }
}
