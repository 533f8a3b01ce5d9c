package bf.npc;

import app.projectile.MatchMob;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

/**
 * A hostile gunner of a match (the infected soldiers players fight in some modes); killing one
 * counts as a gunner kill.
 */
public abstract class Gunner extends MatchMob {

    protected Gunner(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
    }
}
