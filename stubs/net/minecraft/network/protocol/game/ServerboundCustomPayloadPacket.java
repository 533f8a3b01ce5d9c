// Stand-in for Minecraft's serverbound custom payload packet: a channel name and the bytes a mod channel wrote.
package net.minecraft.network.protocol.game;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceLocation;

public class ServerboundCustomPayloadPacket implements Packet<ServerGamePacketListener> {
    private final ResourceLocation identifier;
    private final FriendlyByteBuf data;

    public ServerboundCustomPayloadPacket(ResourceLocation identifier, FriendlyByteBuf data) {
        this.identifier = identifier;
        this.data = data;
    }

    public ResourceLocation identifier() {
        return identifier;
    }

    public FriendlyByteBuf data() {
        return data;
    }

    @Override
    public void m_5797_(ServerGamePacketListener listener) {
        listener.m_7423_(this);
    }
}
