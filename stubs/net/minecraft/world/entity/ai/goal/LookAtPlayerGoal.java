// Stand-in for Minecraft's goal that turns a mob to look at the nearest entity of a type in range.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    private final Mob mob;
    private final Class<? extends LivingEntity> lookAtType;
    private final float lookDistance;
    private LivingEntity lookAt;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this.mob = mob;
        this.lookAtType = lookAtType;
        this.lookDistance = lookDistance;
        this.m_7021_(EnumSet.of(Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        this.lookAt = null;
        for (LivingEntity entity : mob.f_19853_.m_45976_(lookAtType, mob.m_20191_().m_82400_(lookDistance))) {
            if (entity != mob && mob.m_20270_(entity) <= lookDistance && (lookAt == null || mob.m_20280_(entity) < mob.m_20280_(lookAt))) {
                lookAt = entity;
            }
        }
        return lookAt != null;
    }

    @Override
    public void m_8037_() {
        double dx = lookAt.m_20182_().f_82479_ - mob.m_20182_().f_82479_;
        double dz = lookAt.m_20182_().f_82481_ - mob.m_20182_().f_82481_;
        mob.m_5616_((float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F);
    }
}
