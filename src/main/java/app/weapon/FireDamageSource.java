/*
 * Fire damage source whose weapon is always a new fire-grenade stack, so callers only need to
 * supply the shooter.
 */
package app.weapon;

import com.cyvovia.soldafen.common.registry.ModItems;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class FireDamageSource extends WeaponDamageSource
{
    public FireDamageSource(Entity shooter)
    {
        super("bffire", shooter, new ItemStack((ItemLike) ModItems.grenade_fire.get()));
    }

    @Override
    public boolean m_19384_()
    {
        return true;
    }
}
