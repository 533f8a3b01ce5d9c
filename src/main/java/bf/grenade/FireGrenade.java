/*
 * Fire deployable: createEntity builds a new entity from the registered fire grenade entity type
 * for the given level, and getType reports FIRE.
 */
package bf.grenade;

import com.cyvovia.soldafen.common.registry.ModEntities;

import bf.entity.DeployableEntity;

import net.minecraft.world.level.Level;

public final class FireGrenade extends DeployableItem {

    public FireGrenade(String name) {
        super(name);
    }

    @Override
    protected DeployableEntity createEntity(Level level) {
        return ModEntities.FIRE_GRENADE_ENTITY.get().m_20615_(level);
    }

    @Override
    public DeployableType getType() {
        return DeployableType.FIRE;
    }
}
