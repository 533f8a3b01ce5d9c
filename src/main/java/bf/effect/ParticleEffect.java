package bf.effect;

import app.vehicle.VehicleEntity;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.phys.Vec3;

/**
 * Gives off the particle at its place every few ticks while the engine runs.
 *
 * @param <V> the vehicle
 */
public class ParticleEffect<V extends VehicleEntity> extends Effect<V> {
    /** Ticks between two particles. */
    private static final int INTERVAL = 4;
    private final ParticleOptions particle;

    public ParticleEffect(ParticleOptions particle, Vec3 position) {
        super(position);
        this.particle = particle;
    }

    @Override
    public void clientTick(V vehicle) {
        if (!vehicle.isEngineOn() || vehicle.f_19797_ % INTERVAL != 0) return;
        Vec3 at = this.getWorldPosition(vehicle);
        vehicle.f_19853_.m_7106_(this.particle, at.f_82479_, at.f_82480_, at.f_82481_, 0.0, 0.02, 0.0);
    }
}
