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
     * Refills an empty crate (its first stock, and again once the cost of the last take has run).
     */
    void onBought(ItemAcceptor slot);

    /**
     * What a take costs the crate: the ticks it stays empty before it is restocked.
     */
    int getCost(ItemAcceptor slot);
}
