package app.modifier;

import game.bomb.TimedBomb;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * A game that sets the fuse of the timed bombs planted in it and decides what a bomb does when it
 * goes off.
 */
public interface PlayerUseListener {

    /**
     * The fuse of a bomb planted in this game, in ticks.
     */
    int getLimit();

    /**
     * The bomb's fuse ran out (called once per bomb).
     */
    void onUse(TimedBomb bomb, Level level, Player owner);
}
