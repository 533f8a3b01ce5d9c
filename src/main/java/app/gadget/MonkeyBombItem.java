package app.gadget;

import bf.entities.MonkeyBombEntity;

import com.cyvovia.soldafen.common.registry.ModEntities;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * The monkey bomb: used, it puts down a monkey bomb owned by the player (its blast is credited to
 * them).
 */
public class MonkeyBombItem extends GadgetItem {

    public MonkeyBombItem(String name) {
        super(name);
    }

    @Override
    protected Entity deploy(Level level, Player player) {
        MonkeyBombEntity bomb = ModEntities.MONKEY_BOMB_ENTITY.get().m_20615_(level);
        bomb.setOwner(player);
        return bomb;
    }
}
