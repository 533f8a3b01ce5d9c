package bf.enemy;

import app.projectile.MatchMob;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

/**
 * An infected dog of a match, running with the infected gunners; every dog looks the same.
 */
public class InfectedDogEntity extends MatchMob {

    public InfectedDogEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
    }
}
