// Stand-in for Minecraft's damage source: a message id and flags.
package net.minecraft.world.damagesource;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSource {
    public static final DamageSource f_19318_ = new DamageSource("generic");
    /** Falling. */
    public static final DamageSource f_19315_ = new DamageSource("fall");
    public final String f_19326_;
    private boolean explosion;

    public DamageSource(String msgId) {
        this.f_19326_ = msgId;
    }

    public String m_19385_() {
        return f_19326_;
    }

    public Entity m_7639_() {
        return null;
    }

    public Entity m_7640_() {
        return m_7639_();
    }

    public boolean m_19372_() {
        return explosion;
    }

    public DamageSource m_19375_() {
        this.explosion = true;
        return this;
    }

    public Component m_6157_(LivingEntity victim) {
        return Component.m_237110_("death.attack." + f_19326_, victim.m_5446_());
    }

    /** isFire */
    public boolean m_19384_() {
        return false;
    }

    /** explosion(LivingEntity): the blast an entity set off, or one with no source. */
    public static DamageSource m_19373_(LivingEntity entity) {
        return entity != null ? new EntityDamageSource("explosion.player", entity).m_19375_() : new DamageSource("explosion").m_19375_();
    }

    /** OUT_OF_WORLD: falling out of the world, also what kill deals. */
    public static final DamageSource f_19317_ = new DamageSource("outOfWorld");

    /** playerAttack: a player's blow (a left-click). */
    public static DamageSource m_19344_(net.minecraft.world.entity.player.Player player) {
        return new EntityDamageSource("player", player);
    }
}
