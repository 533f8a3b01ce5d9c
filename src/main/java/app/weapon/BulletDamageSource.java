/*
 * Bullet damage source carrying two flags, headshot and wallbang, plus a wall-penetration depth.
 * The flags choose the death message key.
 */
package app.weapon;

import javax.annotation.Nonnull;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public final class BulletDamageSource extends WeaponDamageSource
{
    /**
     * Both flags only move from false to true, because no method here clears them.
     */
    private boolean headshot = false;
    private boolean wallbang = false;
    private int wallbangDepth = 0;

    public BulletDamageSource(Entity shooter, ItemStack weapon)
    {
        super("bfbullet", shooter, weapon);
    }

    public boolean isHeadshot()
    {
        return this.headshot;
    }

    public void setHeadshot()
    {
        this.headshot = true;
    }

    public boolean isWallbang()
    {
        return this.wallbang;
    }

    /**
     * Depth is stored as given, with no range check, and a later call overwrites it.
     */
    public void setWallbang(int depth)
    {
        this.wallbang = true;
        this.wallbangDepth = depth;
    }

    public int getWallbangDepth()
    {
        return this.wallbangDepth;
    }

    @Override
    public Entity m_7639_()
    {
        return this.f_19391_;
    }

    @Nonnull
    public Component m_6157_(LivingEntity victim)
    {
        // Key suffixes follow a fixed order, so a wallbanged headshot gives
        // death.attack.weapon_firearm.wallbang.headshot.
        return Component.m_237110_("death.attack.weapon_firearm" + (this.wallbang ? ".wallbang" : "") + (this.headshot ? ".headshot" : ""), new Object[]{victim.m_5446_(), this.f_19391_.m_5446_(), this.getWeapon().m_41611_()});
    }
}
