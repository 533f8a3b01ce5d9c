/*
 * Lets the player's current game mode veto item drops: a toss is cancelled when onItemAdded
 * returns false for what m_32055_ gives from the tossed entity. Players outside any game drop
 * freely.
 */
package app.events;

import bf.game.GameManager;
import bf.game.GameSession;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.item.ItemTossEvent;

public final class ItemTossHandler {
    public static void onItemToss(ItemTossEvent event) {
        Player player = event.getPlayer();
        GameSession game = GameManager.getInstance().getGameForPlayer(player);
        if (game == null) return;

        if (!game.getGameMode().onItemAdded(player, event.getEntity().m_32055_())) {
            event.setCanceled(true);
        }
    }
}
