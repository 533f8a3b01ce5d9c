package app.modifier;

import net.minecraft.world.entity.player.Player;

/**
 * A game that tells the state of a player: whether a bonus is active for them, its modifier, and
 * how much of it they hold.
 */
public interface PlayerStateProvider {

    boolean isActive(Player player);

    float getModifier(Player player);

    int getCount(Player player);
}
