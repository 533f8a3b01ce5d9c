package app.gadget;

import com.cyvovia.soldafen.common.registry.ModEntities;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * The ammunition bag: used, it puts down an ammo bag.
 */
public class AmmoBagItem extends GadgetItem {

    public AmmoBagItem(String name) {
        super(name);
    }

    @Override
    protected Entity deploy(Level level, Player player) {
        return ModEntities.AMMO_BAG_ENTITY.get().m_20615_(level);
    }
}
