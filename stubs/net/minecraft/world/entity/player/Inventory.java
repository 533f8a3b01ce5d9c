// Stand-in for Minecraft's player inventory: the selected hotbar slot, the 36 main stacks, the worn armour and the offhand.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public static final int SIZE = 36;
    /** items */
    public final List<ItemStack> f_35974_ = new ArrayList<>();
    /** armor: feet, legs, chest, head */
    public final List<ItemStack> f_35975_ = new ArrayList<>(List.of(ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_));
    /** offhand */
    public final List<ItemStack> f_35976_ = new ArrayList<>(List.of(ItemStack.f_41583_));
    /** selected */
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) {
        this.f_35978_ = player;
        for (int i = 0; i < SIZE; i++) f_35974_.add(ItemStack.f_41583_);
    }

    /** getItem */
    public ItemStack m_8020_(int slot) {
        return slot >= 0 && slot < SIZE ? f_35974_.get(slot) : ItemStack.f_41583_;
    }

    /** setItem */
    public void m_6836_(int slot, ItemStack stack) {
        if (slot >= 0 && slot < SIZE) f_35974_.set(slot, stack);
    }

    /** getSelected */
    public ItemStack m_36056_() {
        return m_8020_(f_35977_);
    }

    /** add: into the first empty slot; false when full. */
    public boolean m_36054_(ItemStack stack) {
        for (int i = 0; i < SIZE; i++) {
            if (f_35974_.get(i).m_41619_()) {
                f_35974_.set(i, stack);
                return true;
            }
        }
        return false;
    }

    /** clearContent */
    public void m_6211_() {
        for (int i = 0; i < SIZE; i++) f_35974_.set(i, ItemStack.f_41583_);
        f_35975_.replaceAll(stack -> ItemStack.f_41583_);
        f_35976_.set(0, ItemStack.f_41583_);
    }
}
