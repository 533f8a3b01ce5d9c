package com.cyvovia.soldafen.common.player;

import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.EntityEvent;

/**
 * Handles the size of players.
 *
 * <p>
 * This class is responsible for adjusting the player's size based on whether they are aiming.
 */
public class PlayerSizeHandler {

    /**
     * Event handler that adjusts the size of the player.
     *
     * <p>
     * While the player is aiming, the eye height is lowered and the hitbox height is reduced,
     * keeping the previous width.
     *
     * @param event       The event that contains the player's size information.
     * @param player      The player that is being adjusted.
     */
    public static void adjustSize(EntityEvent.Size event, Player player) {
        // A NullPointerException anywhere in the lookup leaves the size unchanged.
        try {
            PlayerData playerData = PlayerDataCache.getPlayerData(player);
            EntityDimensions oldSize = event.getOldSize();
            if (playerData.isProne()) {
                // While aiming, the eye height is set to 0.3 and the height to 1.25, and the other
                // dimensions are copied. When not aiming, the event is left unchanged.
                event.setNewEyeHeight(0.3F);
                event.setNewSize(new EntityDimensions(oldSize.f_20377_, 1.25F, oldSize.f_20379_));
            }
        } catch (NullPointerException ignored) {}
    }
}
