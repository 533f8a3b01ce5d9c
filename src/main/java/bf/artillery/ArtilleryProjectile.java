package bf.artillery;

import app.projectile.ExplosiveProjectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;

/**
 * An artillery shell: its blast shows as an artillery explosion.
 */
public abstract class ArtilleryProjectile extends ExplosiveProjectile {
    protected ArtilleryProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }
}
