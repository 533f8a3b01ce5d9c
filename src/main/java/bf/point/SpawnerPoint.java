/*
 * A spawn point that periodically spawns a vehicle of a given entity type at its own position and
 * ties it to the game session. tick is meant to be called repeatedly. It counts down a cooldown,
 * and once that has run out and findNearby returns nothing within RADIUS, it spawns one vehicle
 * and restarts the cooldown.
 */
package bf.point;

import com.cyvovia.bflib.fds.tag.FDSTagCompound;

import app.vehicle.VehicleEntity;
import bf.game.GameSession;

import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class SpawnerPoint extends SpawnPoint {
    public static final int RADIUS = 6;

    /**
     * 60 * 20 = 1200 ticks between spawns.
     */
    public final int RESPAWN_TICKS = 60 * 20;
    public final Supplier<EntityType<? extends VehicleEntity>> entityType;

    public int cooldown = 20;

    public SpawnerPoint(double x, double y, double z, float pitch, float yaw, Supplier<EntityType<? extends VehicleEntity>> entityType) {
        super(x, y, z, pitch, yaw);
        this.entityType = entityType;
    }

    public void tick(GameSession<?, ?, ?, ?> game, Level level) {
        // cooldown is tested before it is decremented, and the area is checked only after that
        // test passes. Starting at 20, the first spawn can happen on the 21st call. While the area
        // is blocked, cooldown keeps falling below 0 and the spawn is retried on every call.
        if (this.cooldown-- <= 0 && this.isAreaClear(level)) {
            this.cooldown = this.RESPAWN_TICKS;
            this.spawn(game, level);
        }
    }

    private void spawn(GameSession<?, ?, ?, ?> game, Level level) {
        // If the entity type yields no vehicle, nothing spawns, but the cooldown has already been
        // reset, so the next attempt waits the full respawn time.
        final VehicleEntity vehicle = this.entityType.get().m_20615_(level);
        if (vehicle == null)
            return;

        // Uses the rotation value that save writes as YAW, and a fixed 0 for the other angle.
        vehicle.m_7678_(this.f_82479_, this.f_82480_, this.f_82481_, this.rotation.f_82471_, 0f);
        vehicle.setMatch(game);
        level.m_7967_(vehicle);
    }

    private boolean isAreaClear(Level level) {
        return this.findNearby(level, RADIUS).isEmpty();
    }

    @Override
    public SpawnPoint copy() {
        return this.copySpawner();
    }

    @Override
    public void save(String string, FDSTagCompound fdsTagCompound) {
        final FDSTagCompound fdsTagCompound2 = new FDSTagCompound("wp" + string);
        fdsTagCompound2.setString("blockLocation-X", String.valueOf(this.f_82479_));
        fdsTagCompound2.setString("blockLocation-Y", String.valueOf(this.f_82480_));
        fdsTagCompound2.setString("blockLocation-Z", String.valueOf(this.f_82481_));
        fdsTagCompound2.setString("blockLocation-PITCH", String.valueOf(this.rotation.f_82470_));
        fdsTagCompound2.setString("blockLocation-YAW", String.valueOf(this.rotation.f_82471_));
        fdsTagCompound.setTagCompound("wp" + string, fdsTagCompound2);
    }

    public SpawnerPoint copySpawner() {
        return new SpawnerPoint(this.f_82479_, this.f_82480_, this.f_82481_, this.rotation.f_82470_, this.rotation.f_82471_, this.entityType);
    }
}
