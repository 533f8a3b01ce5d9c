package bf.block;

import net.minecraft.world.entity.Entity;

/**
 * A block that decides which explosive projectiles stop on it; the ones it refuses fly on through.
 */
public interface ImpactFilterBlock {

    /**
     * Whether the projectile striking this block hits it (and goes off) rather than passing.
     */
    boolean allowsImpact(Entity projectile);
}
