package app.gadget;

import com.cyvovia.soldafen.common.registry.ModEntities;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * The medical bag: used, it puts down a medical bag.
 */
public class MedicalBagItem extends GadgetItem {

    public MedicalBagItem(String name) {
        super(name);
    }

    @Override
    protected Entity deploy(Level level, Player player) {
        return ModEntities.MEDICAL_BAG_ENTITY.get().m_20615_(level);
    }
}
