package app.modifier;

import java.util.UUID;

/**
 * Reads one stat of a player (a vendor's wallet: the money a player has to spend).
 */
@FunctionalInterface
public interface StatListener {

    /** The player's value of the stat. */
    int getStat(UUID player);
}
