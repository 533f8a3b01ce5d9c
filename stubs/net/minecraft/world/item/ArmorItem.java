// Stand-in for Minecraft's armour item: the body slot it is worn in.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
    private final EquipmentSlot slot;

    public ArmorItem(EquipmentSlot slot, Item.Properties properties) {
        super(properties);
        this.slot = slot;
    }

    /** getSlot */
    public EquipmentSlot m_40402_() {
        return slot;
    }

    /** Forge's getEquipmentSlot: the armour's slot. */
    public EquipmentSlot getEquipmentSlot(ItemStack stack) {
        return slot;
    }
}
