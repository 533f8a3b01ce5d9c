package app.modifier;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.world.entity.player.Player;

/**
 * A game that follows who keeps killing whom: a player dominates another after enough kills in a
 * row against them, and the other takes revenge by killing them back.
 */
public interface TeamListener {

    /**
     * Whether other is dominating player.
     */
    boolean isDominating(Player player, Player other);

    /**
     * player took revenge on other.
     */
    void onGroupFormed(Player player, Player other, ObjectList<UUID> players);

    /**
     * player (the victim) was killed by other.
     */
    void onGroupDisbanded(Player player, Player other, ObjectList<UUID> players);
}
