// Stand-in for Minecraft's nearest-target goal: the nearest living entity of the class within 16 blocks (seen or not, when sight is not asked for) that the mob may attack.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private static final double FOLLOW_RANGE = 16.0;
    private final Mob mob;
    private final Class<T> targetType;
    private LivingEntity target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this.mob = mob;
        this.targetType = targetType;
        m_7021_(java.util.EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        target = null;
        double best = FOLLOW_RANGE * FOLLOW_RANGE;
        for (T candidate : mob.f_19853_.m_45976_(targetType, mob.m_20191_().m_82400_(FOLLOW_RANGE))) {
            double distance = mob.m_20280_(candidate);
            if (candidate != mob && candidate.m_6084_() && mob.m_6779_(candidate) && distance <= best) {
                best = distance;
                target = candidate;
            }
        }
        return target != null;
    }

    @Override
    public void m_8056_() {
        mob.m_6710_(target);
    }
}
