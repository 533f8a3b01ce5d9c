/*
 * Deployable whose createEntity builds a new entity from the registered holy hand grenade entity
 * type for the given level.
 */
package bf.grenade;

import com.cyvovia.soldafen.common.registry.ModEntities;

import bf.entity.DeployableEntity;

import net.minecraft.world.level.Level;

public final class HolyHandGrenade extends DeployableItem {

    public HolyHandGrenade(String name) {
        super(name);
    }

    @Override
    protected DeployableEntity createEntity(Level level) {
        return ModEntities.HOLY_HAND_GRENADE_ENTITY.get().m_20615_(level);
    }

    @Override
    public DeployableType getType() {
        // Reports the shared FRAG type rather than a distinct one.
        return DeployableType.FRAG;
    }
}
