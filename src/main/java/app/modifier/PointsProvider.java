package app.modifier;

import net.minecraft.world.entity.player.Player;

/**
 * A game whose players spend points: whether a player may spawn a unit, what one costs and the
 * most points a player can hold.
 */
public interface PointsProvider {

    boolean canSpawn(Player player);

    int getCost(Player player);

    int getMax();
}
