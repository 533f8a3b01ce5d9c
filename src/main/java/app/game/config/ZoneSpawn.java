package app.game.config;

import bf.point.SpawnPoint;

/**
 * A zombie spawn point that belongs to a zone: zombies come out of it while its zone is active.
 */
public class ZoneSpawn extends SpawnPoint {
    private final String zone;

    /**
     * @param zone  the name of the zone the spawn belongs to
     * @param point where zombies appear
     */
    public ZoneSpawn(String zone, SpawnPoint point) {
        super(point.f_82479_, point.f_82480_, point.f_82481_, point.rotation.f_82470_, point.rotation.f_82471_);
        this.zone = zone;
    }

    public String getZone() {
        return this.zone;
    }
}
