// Stand-in for Minecraft's projectile helpers: the nearest entity a view or a flight meets.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
    private ProjectileUtil() {
    }

    /**
     * getEntityHitResult: of the entities in the area that pass the filter, the one the segment meets
     * nearest to its start, within that squared distance; one the start lies in is met at once (the
     * shooter's own vehicle only when nothing else is).
     */
    public static EntityHitResult m_37287_(Entity shooter, Vec3 start, Vec3 end, AABB area, Predicate<Entity> filter, double maxDistanceSqr) {
        double best = maxDistanceSqr;
        Entity hit = null;
        Vec3 location = null;
        for (Entity entity : shooter.f_19853_.m_6249_(shooter, area, filter)) {
            AABB box = entity.m_20191_();
            Optional<Vec3> at = box.m_82371_(start, end);
            if (box.m_82390_(start)) {
                if (best >= 0.0) {
                    hit = entity;
                    location = at.orElse(start);
                    best = 0.0;
                }
            } else if (at.isPresent()) {
                double distance = start.m_82557_(at.get());
                if (distance < best || best == 0.0) {
                    if (entity == shooter.m_20202_()) {
                        if (best == 0.0) {
                            hit = entity;
                            location = at.get();
                        }
                    } else {
                        hit = entity;
                        location = at.get();
                        best = distance;
                    }
                }
            }
        }
        return hit == null ? null : new EntityHitResult(hit, location);
    }

    /** getEntityHitResult (a flight's): of the entities in the area that pass the filter, the one whose box (grown by 0.3) the segment enters first. */
    public static EntityHitResult m_37304_(net.minecraft.world.level.Level level, Entity projectile, Vec3 start, Vec3 end, AABB area, Predicate<Entity> filter) {
        double best = Double.MAX_VALUE;
        Entity hit = null;
        for (Entity entity : level.m_6249_(projectile, area, filter)) {
            Optional<Vec3> at = entity.m_20191_().m_82400_(0.3).m_82371_(start, end);
            if (at.isPresent() && start.m_82557_(at.get()) < best) {
                hit = entity;
                best = start.m_82557_(at.get());
            }
        }
        return hit == null ? null : new EntityHitResult(hit, hit.m_20182_());
    }
}
