// Stand-in for Forge's SimpleChannel: indexed messages, each encoded with the mod's encoder into a custom payload, sent over the game's connection and decoded and handled on the other side.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundCustomPayloadPacket;
import net.minecraft.network.protocol.game.ServerboundCustomPayloadPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SimpleChannel {
    private static final Logger LOGGER = LogManager.getLogger("SimpleChannel");

    private final ResourceLocation name;
    private final Supplier<String> networkProtocolVersion;
    private final Predicate<String> clientAcceptedVersions;
    private final Predicate<String> serverAcceptedVersions;
    private final Map<Integer, MessageHandler<?>> byIndex = new ConcurrentHashMap<>();
    private final Map<Class<?>, MessageHandler<?>> byType = new ConcurrentHashMap<>();

    public SimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion, Predicate<String> clientAcceptedVersions,
            Predicate<String> serverAcceptedVersions) {
        this.name = name;
        this.networkProtocolVersion = networkProtocolVersion;
        this.clientAcceptedVersions = clientAcceptedVersions;
        this.serverAcceptedVersions = serverAcceptedVersions;
    }

    private record MessageHandler<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        registerMessage(index, type, encoder, decoder, handler, Optional.empty());
    }

    /**
     * The index travels as one unsigned byte ahead of the message. A class registered again is
     * sent under its latest index; every index stays decodable.
     */
    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
        if (index < 0 || index > 255) {
            throw new IllegalArgumentException("Message index " + index + " out of range on channel " + name);
        }
        MessageHandler<M> entry = new MessageHandler<>(index, type, encoder, decoder, handler, direction);
        byIndex.put(index, entry);
        byType.put(type, entry);
    }

    /** The message encoded as the vanilla packet that carries it in the given direction. */
    public Packet<?> toVanillaPacket(Object message, NetworkDirection direction) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        encode(message, buf);
        return direction == NetworkDirection.PLAY_TO_SERVER ? new ServerboundCustomPayloadPacket(name, buf) : new ClientboundCustomPayloadPacket(name, buf);
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        target.send(toVanillaPacket(message, target.getDirection()));
    }

    public <M> void sendToServer(M message) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft == null || minecraft.f_91074_ == null) {
            throw new IllegalStateException("Not connected to a server");
        }
        minecraft.f_91074_.f_108617_.m_104955_(toVanillaPacket(message, NetworkDirection.PLAY_TO_SERVER));
    }

    /** The message a payload carries, decoded and not handled (the example host shows what reaches a joined player's client). */
    public Object decode(FriendlyByteBuf payload) {
        FriendlyByteBuf buf = new FriendlyByteBuf(payload.unwrap().duplicate());
        return byIndex.get((int) buf.readUnsignedByte()).decoder().apply(buf);
    }

    @SuppressWarnings("unchecked")
    private <M> void encode(M message, FriendlyByteBuf buf) {
        MessageHandler<M> entry = (MessageHandler<M>) byType.get(message.getClass());
        if (entry == null) {
            throw new IllegalArgumentException("Invalid message " + message.getClass().getName());
        }
        buf.writeByte(entry.index());
        entry.encoder().accept(message, buf);
    }

    /**
     * Decodes a payload that reached one side and hands it to the message's handler. A payload
     * from a peer whose protocol version this side refuses, with an unknown index, or travelling
     * against its message's direction is dropped. Returns whether a handler took it.
     */
    public boolean consume(FriendlyByteBuf payload, NetworkDirection direction, Connection connection) {
        Predicate<String> accepts = direction == NetworkDirection.PLAY_TO_CLIENT ? clientAcceptedVersions : serverAcceptedVersions;
        if (!accepts.test(networkProtocolVersion.get())) {
            LOGGER.error("Refused protocol version {} on channel {}", networkProtocolVersion.get(), name);
            return false;
        }
        FriendlyByteBuf buf = new FriendlyByteBuf(payload.unwrap().duplicate());
        MessageHandler<?> entry = byIndex.get((int) buf.readUnsignedByte());
        if (entry == null || entry.direction().isPresent() && entry.direction().get() != direction) {
            LOGGER.error("Received invalid message on channel {}", name);
            return false;
        }
        return handle(entry, buf, new NetworkEvent.Context(connection, direction));
    }

    private static <M> boolean handle(MessageHandler<M> entry, FriendlyByteBuf buf, NetworkEvent.Context context) {
        M message = entry.decoder().apply(buf);
        entry.handler().accept(message, () -> context);
        return context.getPacketHandled();
    }
}
