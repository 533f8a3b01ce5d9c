// Stand-in for Minecraft's baked model: the model an item is drawn with (here, the item it was baked for).
package net.minecraft.client.resources.model;

import net.minecraft.world.item.Item;

public interface BakedModel {
    /** The item this model draws (host view). */
    Item item();
}
