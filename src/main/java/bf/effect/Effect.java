package bf.effect;

import app.vehicle.VehicleEntity;

import net.minecraft.world.phys.Vec3;

/**
 * A vehicle's visual effect (exhaust, smoke), placed at an offset from the vehicle's middle that
 * turns with the hull.
 *
 * @param <V> the vehicle
 */
public abstract class Effect<V extends VehicleEntity> {
    protected final Vec3 position;
    protected Vec3 offset = Vec3.f_82478_;

    protected Effect(Vec3 position) {
        this.position = position;
    }

    /**
     * Moves the effect by a further offset.
     */
    public Effect<V> withOffset(Vec3 offset) {
        this.offset = offset;
        return this;
    }

    /**
     * Where the effect is in the world: the position plus offset, turned by the vehicle's yaw.
     */
    public Vec3 getWorldPosition(V vehicle) {
        return this.position.m_82549_(this.offset).m_82524_(-vehicle.m_146908_() * 0.017453292F).m_82549_(vehicle.m_20182_());
    }

    public abstract void clientTick(V vehicle);

    public void serverTick(V vehicle) {
    }
}
