/*
 * Decoy deployable: createEntity builds a new entity from the registered decoy grenade entity type
 * for the given level, and getType reports DECOY.
 */
package bf.grenade;

import com.cyvovia.soldafen.common.registry.ModEntities;

import bf.entity.DeployableEntity;

import net.minecraft.world.level.Level;

public final class DecoyGrenade extends DeployableItem {

    public DecoyGrenade(String name) {
        super(name);
    }

    @Override
    protected DeployableEntity createEntity(Level level) {
        return ModEntities.DECOY_GRENADE_ENTITY.get().m_20615_(level);
    }

    @Override
    public DeployableType getType() {
        return DeployableType.DECOY;
    }
}
