// Stand-in for Minecraft's network connection: a Netty pipeline (in-process) whose last handler, "packet_handler", hands packets to the listener; sending delivers to the peer's pipeline until either end disconnects.
package net.minecraft.network;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.channel.local.LocalAddress;

import java.net.SocketAddress;

import net.minecraft.network.protocol.Packet;

public class Connection extends SimpleChannelInboundHandler<Packet<?>> {
    private final EmbeddedChannel channel;
    private Connection peer;
    private PacketListener listener;

    public Connection(String address) {
        LocalAddress remote = new LocalAddress(address);
        this.channel = new EmbeddedChannel() {
            @Override
            protected SocketAddress remoteAddress0() {
                return remote;
            }
        };
        this.channel.pipeline().addLast("packet_handler", this);
    }

    /** Joins two connections, each the other's receiving end. */
    public static void connect(Connection a, Connection b) {
        a.peer = b;
        b.peer = a;
    }

    public Channel channel() {
        return channel;
    }

    public void m_129505_(PacketListener value) {
        this.listener = value;
    }

    public PacketListener m_129538_() {
        return listener;
    }

    public SocketAddress m_129523_() {
        return channel.remoteAddress();
    }

    private boolean closed;

    /** disconnect: the connection closes, at both ends; nothing more is sent over it. */
    public void m_129507_(net.minecraft.network.chat.Component reason) {
        closed = true;
        if (peer != null) {
            peer.closed = true;
        }
    }

    /** Sends a packet to the other end, through its pipeline, while the connection is open. */
    public void m_129512_(Packet<?> packet) {
        if (peer != null && !closed) {
            peer.channel.writeInbound(packet);
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void channelRead0(ChannelHandlerContext ctx, Packet<?> packet) {
        if (listener != null) {
            ((Packet) packet).m_5797_(listener);
        }
    }
}
