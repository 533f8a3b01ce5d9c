/*
 * Adds the ItemStack that dealt the damage to the base source, so subclasses' death messages can
 * name the weapon through getWeapon.
 */
package app.weapon;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class WeaponDamageSource extends BfDamageSource
{
    private final ItemStack weapon;

    public WeaponDamageSource(String name, Entity shooter, ItemStack weapon)
    {
        super(name, shooter);
        this.weapon = weapon;
    }

    public ItemStack getWeapon()
    {
        return this.weapon;
    }
}
