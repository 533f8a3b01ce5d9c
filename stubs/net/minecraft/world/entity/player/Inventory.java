// Stand-in for Minecraft's player inventory: the selected hotbar slot and the stacks.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public static final int SIZE = 36;
    /** selected */
    public int f_35977_;
    public final Player f_35978_;
    private final ItemStack[] items = new ItemStack[SIZE];

    public Inventory(Player player) {
        this.f_35978_ = player;
        java.util.Arrays.fill(items, ItemStack.f_41583_);
    }

    /** getItem */
    public ItemStack m_8020_(int slot) {
        return slot >= 0 && slot < SIZE ? items[slot] : ItemStack.f_41583_;
    }

    /** setItem */
    public void m_6836_(int slot, ItemStack stack) {
        if (slot >= 0 && slot < SIZE) items[slot] = stack;
    }

    /** getSelected */
    public ItemStack m_36056_() {
        return m_8020_(f_35977_);
    }

    /** clearContent */
    public void m_6211_() {
        java.util.Arrays.fill(items, ItemStack.f_41583_);
    }
}
