// Stand-in for Minecraft's interact packet: the client's player right-clicks (with a hand) or attacks the entity of that id.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;

public record ServerboundInteractPacket(int entityId, boolean attack, InteractionHand hand, boolean usingSecondaryAction) implements Packet<ServerGamePacketListener> {
    public static ServerboundInteractPacket createAttackPacket(Entity entity, boolean usingSecondaryAction) {
        return new ServerboundInteractPacket(entity.m_19879_(), true, InteractionHand.MAIN_HAND, usingSecondaryAction);
    }

    public static ServerboundInteractPacket createInteractionPacket(Entity entity, boolean usingSecondaryAction, InteractionHand hand) {
        return new ServerboundInteractPacket(entity.m_19879_(), false, hand, usingSecondaryAction);
    }

    @Override
    public void m_5797_(ServerGamePacketListener listener) {
        listener.handleInteract(this);
    }
}
