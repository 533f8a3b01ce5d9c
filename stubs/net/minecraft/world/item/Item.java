// Stand-in for Minecraft's item: its id and description.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
    private String descriptionId = "item.unknown";

    public Item() {
    }

    public void setDescriptionId(String value) {
        this.descriptionId = value;
    }

    public String m_5524_() {
        return descriptionId;
    }

    public Component m_7626_(ItemStack stack) {
        return Component.m_237115_(m_5524_());
    }

    @Override
    public Item m_5456_() {
        return this;
    }
}
