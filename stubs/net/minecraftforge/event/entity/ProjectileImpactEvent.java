// Stand-in for Forge's projectile impact event: fired as a projectile hits something; cancelling lets it fly on.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class ProjectileImpactEvent extends EntityEvent {
    private final HitResult ray;

    public ProjectileImpactEvent(Projectile projectile, HitResult ray) {
        super(projectile);
        this.ray = ray;
    }

    @Override
    public Projectile getEntity() {
        return (Projectile) super.getEntity();
    }

    public HitResult getRayTraceResult() {
        return ray;
    }
}
