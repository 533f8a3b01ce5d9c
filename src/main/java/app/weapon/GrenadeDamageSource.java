/*
 * Grenade damage source that names the grenade item in its death message and answers true from
 * m_19372_.
 */
package app.weapon;

import javax.annotation.Nonnull;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public final class GrenadeDamageSource extends WeaponDamageSource
{
    public GrenadeDamageSource(Entity shooter, ItemStack weapon)
    {
        super("bfgrenade", shooter, weapon);
    }

    @Nonnull
    public Component m_6157_(LivingEntity livingEntity)
    {
        // Unlike bullets, the key never varies. The arguments are the victim, thrower and weapon
        // via m_5446_ and m_41611_, in the same order BulletDamageSource uses.
        return Component.m_237110_("death.attack.weapon_grenade", new Object[]{livingEntity.m_5446_(), this.f_19391_.m_5446_(), this.getWeapon().m_41611_()});
    }

    @Override
    public boolean m_19372_()
    {
        return true;
    }
}
