// Stand-in for Minecraft's server-side handler of one player's connection: chat lines go through Forge's ServerChatEvent, then are broadcast unless it was cancelled.
package net.minecraft.server.network;

import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ServerGamePacketListener;
import net.minecraft.network.protocol.game.ServerboundChatPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl implements ServerGamePacketListener {
    public final Connection f_9742_;
    public ServerPlayer f_9743_;
    private final MinecraftServer server;

    public ServerGamePacketListenerImpl(MinecraftServer server, Connection connection, ServerPlayer player) {
        this.server = server;
        this.f_9742_ = connection;
        this.f_9743_ = player;
        player.f_8906_ = this;
        connection.m_129505_(this);
    }

    @Override
    public Connection m_6198_() {
        return f_9742_;
    }

    public void m_9829_(Packet<?> packet) {
        f_9742_.m_129512_(packet);
    }

    @Override
    public void m_214047_(ServerboundChatPacket packet) {
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.ServerChatEvent(f_9743_, packet.f_133827_()))) {
            return;
        }
        Component line = Component.m_237110_("chat.type.text", f_9743_.m_5446_(), packet.f_133827_());
        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            player.f_8906_.m_9829_(new net.minecraft.network.protocol.game.ClientboundPlayerChatPacket(f_9743_.m_20148_(), line));
        }
    }

    @Override
    public void m_7423_(net.minecraft.network.protocol.game.ServerboundCustomPayloadPacket packet) {
        net.minecraftforge.network.NetworkHooks.onCustomPayload(packet.identifier(), packet.data(), net.minecraftforge.network.NetworkDirection.PLAY_TO_SERVER, f_9742_);
    }

    /** The reason of the disconnect, once disconnected. */
    public Component disconnectReason;

    /** Disconnects the player: the reason is kept and the player leaves the player list and level. */
    public void m_9942_(Component reason) {
        this.disconnectReason = reason;
        server.m_6846_().m_11314_().remove(f_9743_);
        f_9743_.m_9236_().removePlayer(f_9743_);
    }

    /** handlePlayerAction: of the actions only the hand swap is carried out (no digging or dropping here). */
    @Override
    public void m_7502_(net.minecraft.network.protocol.game.ServerboundPlayerActionPacket packet) {
        if (packet.m_134285_() == net.minecraft.network.protocol.game.ServerboundPlayerActionPacket.Action.SWAP_ITEM_WITH_OFFHAND) {
            net.minecraft.world.item.ItemStack offhand = f_9743_.m_21120_(net.minecraft.world.InteractionHand.OFF_HAND);
            f_9743_.m_21008_(net.minecraft.world.InteractionHand.OFF_HAND, f_9743_.m_21120_(net.minecraft.world.InteractionHand.MAIN_HAND));
            f_9743_.m_21008_(net.minecraft.world.InteractionHand.MAIN_HAND, offhand);
        }
    }

    /** handleChatCommand: the server runs the player's command. */
    @Override
    public void m_214053_(net.minecraft.network.protocol.game.ServerboundChatCommandPacket packet) {
        server.m_129892_().m_230957_(f_9743_.m_20203_(), packet.f_237922_());
    }
}
