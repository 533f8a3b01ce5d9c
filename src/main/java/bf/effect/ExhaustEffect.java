package bf.effect;

import app.vehicle.VehicleEntity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.phys.Vec3;

/**
 * Exhaust smoke from a pipe while the engine runs: a puff every tick while the vehicle moves,
 * every fourth tick while it idles.
 *
 * @param <V> the vehicle
 */
public class ExhaustEffect<V extends VehicleEntity> extends Effect<V> {
    public ExhaustEffect(Vec3 position) {
        super(position);
    }

    @Override
    public void clientTick(V vehicle) {
        if (!vehicle.isEngineOn()) return;
        boolean moving = Math.abs(vehicle.getSpeed()) > 0.0F;
        if (!moving && vehicle.f_19797_ % 4 != 0) return;
        Vec3 at = this.getWorldPosition(vehicle);
        vehicle.f_19853_.m_7106_(ParticleTypes.f_123762_, at.f_82479_, at.f_82480_, at.f_82481_, 0.0, 0.05, 0.0);
    }
}
