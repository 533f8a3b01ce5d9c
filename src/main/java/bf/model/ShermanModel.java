package bf.model;

import app.vehicle.VehicleEntity;
import app.vehicle.VehicleInputController;

import bf.vehicle.stats.TankSettings;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * How a tank drives: forward and back speed it up towards its top speed (more while sprinting),
 * with no key it rolls out by its drag, left and right turn the hull, and jump brakes. The
 * vehicle moves along its facing by its speed each tick. The local driver's speed is kept in
 * {@link #steering} (what VehicleEntity.getSpeed reads for it and the options packet sends).
 */
public class ShermanModel extends VehicleInputController<VehicleEntity> {
    /** Degrees the hull turns a tick at full steer. */
    public static final float TURN_DEGREES = 2.5F;
    /** The part of the top speed gained a tick while a drive key is held. */
    public static final float ACCELERATION = 0.05F;

    @Override
    public void updateVehicle(VehicleEntity vehicle) {
        TankSettings<VehicleEntity> spec = vehicle.getSpec();
        float speed = vehicle.getSpeed();
        if (vehicle.isEngineOn()) {
            float top = this.getMaxSpeed(spec) * (vehicle.isSprintHeld() ? spec.boostFactor : 1.0F);
            if (vehicle.isForwardHeld()) {
                speed = Math.min(speed + top * ACCELERATION, top);
            } else if (vehicle.isBackHeld()) {
                speed = Math.max(speed - spec.maxReverseSpeed * ACCELERATION, -spec.maxReverseSpeed);
            } else {
                speed *= spec.drag;
            }
            if (vehicle.isJumpHeld()) {
                speed *= spec.brakeFactor;
            }
            float turn = (vehicle.isRightHeld() ? 1.0F : 0.0F) - (vehicle.isLeftHeld() ? 1.0F : 0.0F);
            if (turn != 0.0F) {
                vehicle.m_146922_(Mth.m_14177_(vehicle.m_146908_() + turn * TURN_DEGREES * this.getTurnFactor(spec, speed)));
            }
        } else {
            speed *= spec.drag;
        }
        if (Math.abs(speed) < 1.0E-4F) {
            speed = 0.0F;
        }
        if (vehicle.f_19853_.f_46443_ && vehicle.isClientDriver()) {
            this.steering = speed;
        } else {
            vehicle.setSpeed(speed);
        }
        float yaw = vehicle.m_146908_() * 0.017453292F;
        Vec3 motion = vehicle.m_20184_();
        vehicle.m_20256_(new Vec3(-Mth.m_14031_(yaw) * speed, motion.f_82480_, Mth.m_14089_(yaw) * speed));
        vehicle.m_6478_(MoverType.SELF, vehicle.m_20184_());
    }

    /**
     * The driver's throttle follows the keys: 1 forward, -1 back, 0 without either.
     */
    @Override
    @OnlyIn(Dist.CLIENT)
    public void handleInput(VehicleEntity vehicle, boolean isDriver) {
        this.throttle = isDriver ? (this.up ? 1.0F : this.down ? -1.0F : 0.0F) : 0.0F;
    }

    /**
     * Nothing more: updateVehicle keeps the driver's speed in steering.
     */
    @Override
    @OnlyIn(Dist.CLIENT)
    public void onDrive(VehicleEntity vehicle) {
    }

    /**
     * How much of the full steer applies at this speed: tracks turn the hull on the spot.
     */
    protected float getTurnFactor(TankSettings<?> spec, float speed) {
        return 1.0F;
    }

    @Override
    public float getMaxSpeed(TankSettings<?> spec) {
        return spec.maxForwardSpeed * spec.throttleScale;
    }
}
