package app.modifier;

import app.maps.ClassRank;

import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.player.Player;

/**
 * A game that locks classes behind a rank: it decides who may pick a class and tells the others
 * why they may not.
 */
public interface ChallengeListener {

    /**
     * Whether the player has the rank the class needs.
     */
    boolean canUse(Player player, ClassRank rank);

    /**
     * Called when the player tried a class that is locked to them.
     */
    void onUsed(Player player, ClassRank rank);

    /**
     * The line naming the rank the class needs, or null when it needs none.
     */
    MutableComponent getRequiredRankMessage(ClassRank rank);
}
