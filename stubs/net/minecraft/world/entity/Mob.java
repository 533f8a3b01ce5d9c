// Stand-in for Minecraft's mob: a living entity that remembers who last hurt it (its kill credit).
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    private LivingEntity lastHurtBy;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (source.m_7639_() instanceof LivingEntity attacker) this.lastHurtBy = attacker;
        return super.m_6469_(source, amount);
    }

    /** getLastHurtByMob: the entity that last hurt this one, or null */
    public LivingEntity m_21188_() {
        return this.lastHurtBy;
    }
}
