// Stand-in for Minecraft's set-slot packet of the player's inventory menu: the stack now in a slot (by inventory index).
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.item.ItemStack;

public record ClientboundContainerSetSlotPacket(int slot, ItemStack stack) implements Packet<ClientGamePacketListener> {
    @Override
    public void m_5797_(ClientGamePacketListener listener) {
        listener.handleContainerSetSlot(this);
    }
}
