/*
 * Cancels knockback for players who are in a game and for every AnimatedEntity.
 */
package app.events;

import bf.entity.AnimatedEntity;
import bf.game.GameManager;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;

public class KnockbackHandler {
    public static void onKnockBack(LivingKnockBackEvent event) {
        LivingEntity entity = event.getEntity();

        if (entity instanceof Player player) {
            // Writes false for players outside a game, which clears a cancellation set by an
            // earlier listener.
            event.setCanceled(GameManager.getInstance().isInGame(player));
        } else if (entity instanceof AnimatedEntity) {
            event.setCanceled(true);
        }
    }
}
