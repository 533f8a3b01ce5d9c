// Stand-in for Minecraft's use-item packet: the client's player uses the item in a hand.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.InteractionHand;

public record ServerboundUseItemPacket(InteractionHand hand) implements Packet<ServerGamePacketListener> {
    @Override
    public void m_5797_(ServerGamePacketListener listener) {
        listener.handleUseItem(this);
    }
}
