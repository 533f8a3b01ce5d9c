// Stand-in for Forge's packet distributor: picks the connections a channel message is sent to.
package net.minecraftforge.network;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
    /** One player's client. */
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(
            player -> packet -> player.get().f_8906_.m_9829_(packet), NetworkDirection.PLAY_TO_CLIENT);

    private final Function<Supplier<T>, Consumer<Packet<?>>> sender;
    private final NetworkDirection direction;

    private PacketDistributor(Function<Supplier<T>, Consumer<Packet<?>>> sender, NetworkDirection direction) {
        this.sender = sender;
        this.direction = direction;
    }

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(sender.apply(input), direction);
    }

    /** Where a message goes, and the direction it travels. */
    public static class PacketTarget {
        private final Consumer<Packet<?>> sender;
        private final NetworkDirection direction;

        PacketTarget(Consumer<Packet<?>> sender, NetworkDirection direction) {
            this.sender = sender;
            this.direction = direction;
        }

        public void send(Packet<?> packet) {
            sender.accept(packet);
        }

        public NetworkDirection getDirection() {
            return direction;
        }
    }
}
