/*
 * Defines a tank entity backed by the LANCIA_1ZM block entity and block state. buildSpec sets a
 * TankModel, a "turret" module with radius 3.5, rider rendering and movement tuning; of the three
 * tanks, only this one sets a brake factor and lateral friction. It also adds four exhaust points.
 * getStats builds and caches a ShermanSoundSet with no tracks loops and Lancia engine sounds, and
 * getModel returns that same instance.
 */
package bf.tank;

import bf.block.TankBlock;
import bf.effect.ExhaustEffect;
import bf.model.TankModel;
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

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

@SuppressWarnings("rawtypes")
public class LanciaEntity extends AbstractTank {

    /**
     * Null until the first getStats call, after which getStats and getModel return this instance.
     */
    public ShermanSoundSet soundSet;

    public LanciaEntity(EntityType<?> entityType, Level level) {
        // The same block entity and block state go into both the intact and the destroyed argument
        // pairs. The casts require the registered block to be a TankBlock.
        super(entityType, level, ModBlockEntities.LANCIA_1ZM_BLOCK_ENTITY.get(), ((TankBlock) ModBlocks.LANCIA_1ZM.get()).m_49966_(), ModBlockEntities.LANCIA_1ZM_BLOCK_ENTITY.get(), ((TankBlock) ModBlocks.LANCIA_1ZM.get()).m_49966_());
    }

    /**
     * The exhaust points sit at x 2.1 and x -1.4, each with z ±1.05, and all share the offset.
     * Turret speeds of 0.05 and 0.03 are twice the Chiha's 0.025 and 0.015.
     */
    @Override
    protected TankSettings<VehicleEntity> buildSpec() {
        // Modules
        EntityPart part = new ActiveModule("turret", this).withCollision().withRadius(3.5f).withIndex(0);

        // Render settings
        RenderSettings render = new RenderSettings().withHiddenHands().withTurret().withProtectedRider().withHiddenRider().withDriverSeat()
                .withAimLimits(15.0f, 45.0f)
                .withModelRotation(new Vector3f(0.0f, 2.25f, -1.0f))
                .withTexturePath("tank_driver")
                .withScale(0.6f);

        // Offset
        Vec3 offset = new Vec3(0.0D, 0.1f, 0.0D);

        // Tank Spec
        return new TankSettings<>()
                .withEntityType(new TankModel())

                // Gun ammunition
                .withStartingAmmo(64)

                // Movement
                .withHealth(1.5f)
                .withTurretSpeeds(0.05f, 0.03f)
                .withBrakeFactor(0.95f)
                .withMaxSpeeds(0.2f, 0.075f)
                .withRollPitchSpeeds(0.25f, 0.25f)
                .withSuspension(1.85f, 1.85f)
                .withLateralFriction(0.6f)
                .withSlopeBonus(8.0f)
                .withThrottleScale(1.25f)
                .withDrag(0.85f)

                .withRenderSettings(render)
                .withModule(part)

                .withEffect(new ExhaustEffect(new Vec3(2.1f, 0.1f, 1.05f)).withOffset(offset))
                .withEffect(new ExhaustEffect(new Vec3(2.1f, 0.1f, -1.05f)).withOffset(offset))
                .withEffect(new ExhaustEffect(new Vec3(-1.4f, 0.1f, 1.05f)).withOffset(offset))
                .withEffect(new ExhaustEffect(new Vec3(-1.4f, 0.1f, -1.05f)).withOffset(offset));
    }

    @Override
    public ShermanSoundSet getStats() {
        // The set is built once; later calls return the cached set unchanged.
        if (this.soundSet == null) {
            // setTracksSounds clears the tracks loops, so only the idle, forward and Sherman turret
            // loops play.
            this.soundSet = new ShermanSoundSet(this)
                    .setTracksSounds(null, null);
            // The base setters return BaseVehicleSoundSet and cannot continue the ShermanSoundSet
            // chain above, so they act on the stored field as separate statements.
            this.soundSet.setEngineForwardSounds(ModSounds.SOUND_VEHICLE_LANCIA_1ZM_ENGINE_FORWARD.get(), ModSounds.SOUND_VEHICLE_LANCIA_1ZM_ENGINE_FORWARD_START.get(), ModSounds.SOUND_VEHICLE_LANCIA_1ZM_ENGINE_FORWARD_STOP.get());
            this.soundSet.setEngineIdleSound(ModSounds.SOUND_VEHICLE_LANCIA_1ZM_ENGINE_IDLE.get());
            this.soundSet.setEngineStartStopSounds(ModSounds.SOUND_VEHICLE_LANCIA_1ZM_ENGINE_START.get(), ModSounds.SOUND_VEHICLE_LANCIA_1ZM_ENGINE_STOP.get());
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
        // Shares the cached set from getStats, so both accessors build it lazily in the same way.
        return this.getStats();
    }
}
