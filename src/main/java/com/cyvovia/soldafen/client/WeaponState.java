package com.cyvovia.soldafen.client;

import app.item.GunItem;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;

/**
 * The item the local player has ready in hand. A newly taken item becomes the held one only once
 * it is drawn ({@link GunItem#equipCooldown} has run out); until then the first-person view still
 * shows the one before.
 */
public final class WeaponState {

    private ItemStack heldStack = ItemStack.f_41583_;

    public ItemStack getHeldStack() {
        return this.heldStack;
    }

    /**
     * Takes the main-hand item as held once it is drawn. Without a player nothing is held.
     */
    public void tick(Minecraft minecraft) {
        if (minecraft.f_91074_ == null) {
            this.heldStack = ItemStack.f_41583_;
        } else if (GunItem.equipCooldown <= 0) {
            this.heldStack = minecraft.f_91074_.m_21205_();
        }
    }
}
