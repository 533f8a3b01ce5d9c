// Stand-in for Minecraft's player inventory menu: the name of the block and item texture atlas, and its change sync.
package net.minecraft.world.inventory;

import net.minecraft.resources.ResourceLocation;

public class InventoryMenu {
    /** BLOCK_ATLAS */
    public static final ResourceLocation f_39692_ = new ResourceLocation("minecraft", "textures/atlas/blocks.png");

    /** broadcastChanges: the host's client reads the same inventory, so there is nothing to send. */
    public void m_38946_() {
    }
}
