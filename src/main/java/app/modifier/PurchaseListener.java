package app.modifier;

import bf.blockentity.ItemAcceptor;

import net.minecraft.world.entity.player.Player;

/**
 * A game whose players can take the item lying on an open crate and whose crates are refilled
 * after each take.
 */
public interface PurchaseListener {

    /**
     * Hands the crate's item to the player; false when the crate holds nothing the player may take.
     */
    boolean canBuy(Player player, ItemAcceptor slot);

    /**
     * Called after a take, to refill the crate.
     */
    void onBought(ItemAcceptor slot);

    /**
     * The price of the crate's item.
     */
    int getCost(ItemAcceptor slot);
}
