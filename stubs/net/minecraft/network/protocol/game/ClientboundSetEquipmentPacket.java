// Stand-in for Minecraft's equipment packet: the stacks now in an entity's hand and armour slots.
package net.minecraft.network.protocol.game;

import java.util.Map;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public record ClientboundSetEquipmentPacket(int entity, Map<EquipmentSlot, ItemStack> slots) implements Packet<ClientGamePacketListener> {
    @Override
    public void m_5797_(ClientGamePacketListener listener) {
        listener.handleSetEquipment(this);
    }
}
