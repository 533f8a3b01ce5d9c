/*
 * Explosion whose damage source is a GrenadeDamageSource. After the base step it damages and
 * pushes only its source entity, scaled by distance and exposure. It then clears the collection
 * returned by m_46078_.
 */
package bf.grenade;

import javax.annotation.Nullable;

import app.weapon.GrenadeDamageSource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.ProtectionEnchantment;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class ShockwaveExplosion extends Explosion {

    private final float power;

    public ShockwaveExplosion(Level level, @Nullable Entity attacker, double x, double y, double z, float power, boolean fire, Explosion.BlockInteraction interaction, ItemStack item) {
        super(level, attacker, new GrenadeDamageSource(attacker, item), null, x, y, z, power, fire, interaction);
        // Kept so applyBlastDamage can derive its radius from it.
        this.power = power;
    }

    @Override
    public void m_46061_() {
        super.m_46061_();
        this.applyBlastDamage();
        this.m_46078_().clear();
    }

    /**
     * Damages and knocks back only the explosion's source entity.
     */
    public void applyBlastDamage() {
        // Reach is twice the power; power 2 gives radius 4.
        float radius = this.power * 2.0F;
        Vec3 position = this.getPosition();
        LivingEntity livingEntity = this.m_46079_();

        // Returns without effect when there is no source entity or when m_6128_ is true for it.
        if (livingEntity == null || livingEntity.m_6128_())
            return;

        if (Math.sqrt(livingEntity.m_20238_(position)) / radius <= 1.0D) {
            double d0 = livingEntity.m_20185_() - position.f_82479_;
            double d1 = livingEntity.m_20188_() - position.f_82480_;
            double d2 = livingEntity.m_20189_() - position.f_82481_;
            double d3 = Math.sqrt(d0 * d0 + d1 * d1 + d2 * d2);
            // Guards the division below when the entity sits exactly on the explosion centre.
            if (d3 == 0)
                return;

            d0 /= d3;
            d1 /= d3;
            d2 /= d3;
            // Falloff times exposure from m_46064_; at distance 2, radius 4 and full exposure, d4
            // = 0.5.
            double d4 = (1 - Math.sqrt(livingEntity.m_20238_(position)) / radius)
                    * m_46064_(position, livingEntity);
            // With d4 = 0.5 and radius 4: (0.25 + 0.5) / 2 * 7 * 4 + 1 = 11.5, truncated to 11
            // damage.
            livingEntity.m_6469_(this.m_46077_(), (int) ((d4 * d4 + d4) / 2.0D * 7.0D * radius + 1.0D));
            // Push strength is d4 as adjusted by ProtectionEnchantment for this entity, applied
            // along the normalized direction away from the centre.
            double d5 = ProtectionEnchantment.m_45135_(livingEntity, d4);
            livingEntity.m_20256_(livingEntity.m_20184_().m_82520_(d0 * d5, d1 * d5, d2 * d5));

        }
    }
}
