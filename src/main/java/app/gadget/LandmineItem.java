package app.gadget;

import bf.equipment.LandmineEntity;

import com.cyvovia.soldafen.common.registry.ModEntities;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * The landmine: used, it puts down a landmine.
 */
public class LandmineItem extends GadgetItem {

    public LandmineItem(String name) {
        super(name);
    }

    @Override
    protected Entity deploy(Level level, Player player) {
        LandmineEntity mine = ModEntities.LANDMINE_ENTITY.get().m_20615_(level);
        mine.setOwner(player);
        return mine;
    }
}
