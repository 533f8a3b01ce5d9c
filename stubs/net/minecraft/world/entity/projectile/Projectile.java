// Stand-in for Minecraft's projectile: an entity that reacts when its flight hits something.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public abstract class Projectile extends Entity {
    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    /** onHit: called when the flight meets a block or an entity. */
    protected void m_6532_(HitResult hitResult) {
    }
}
