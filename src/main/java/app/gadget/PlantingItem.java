package app.gadget;

import bf.game.GameManager;
import bf.game.GameSession;

import com.cyvovia.soldafen.common.registry.ModEntities;

import game.bomb.TimedBomb;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * The bomb, carried by the side that plants it. Used in a game, it plants a timed bomb (the entity
 * BombEntityRenderer draws with this item) set up with the game and the player; outside a game
 * nothing is planted.
 */
public class PlantingItem extends GadgetItem {

    public PlantingItem(String name) {
        super(name);
    }

    @Override
    protected Entity deploy(Level level, Player player) {
        GameSession<?, ?, ?, ?> game = GameManager.getInstance().getGameForPlayer(player);
        if (game == null) {
            return null;
        }
        TimedBomb bomb = ModEntities.TIMED_BOMB_ENTITY.get().m_20615_(level);
        bomb.setUp(game, player);
        return bomb;
    }
}
