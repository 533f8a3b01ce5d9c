// Stand-in for Minecraft's protection enchantment: no armour is enchanted here, so knockback is not dampened.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.LivingEntity;

public class ProtectionEnchantment {
    /** getExplosionKnockbackAfterDampener */
    public static double m_45135_(LivingEntity entity, double knockback) {
        return knockback;
    }
}
