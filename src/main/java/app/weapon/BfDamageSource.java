/*
 * Thin EntityDamageSource subclass that the package's weapon damage sources build on; it adds no
 * behavior of its own.
 */
package app.weapon;

import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.Entity;

public class BfDamageSource extends EntityDamageSource
{
    public BfDamageSource(String dmg, Entity entity)
    {
        super(dmg, entity);
    }
}
