/*
 * Stops players who are in a game session from trampling farmland by cancelling the Forge event;
 * players outside any game and non-player entities are left alone.
 */
package app.events;

import bf.game.GameManager;
import bf.game.GameSession;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.level.BlockEvent;

public final class FarmlandHandler {
    public static void onFarmlandTrample(BlockEvent.FarmlandTrampleEvent event) {
        if (!(event.getEntity() instanceof Player player))
            return;

        GameSession game = GameManager.getInstance().getGameForPlayer(player);
        if (game != null && event.isCancelable()) {
            event.setCanceled(true);
        }
    }
}
