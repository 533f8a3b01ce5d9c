// Stand-in for Minecraft's server-side handler of one player's connection: chat lines go through Forge's ServerChatEvent and are broadcast unless it was cancelled, commands run, and the client's moves, clicks and uses are played on the server player; a disconnect tells the client why and the player leaves the server.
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

    /** disconnect: the reason is kept and sent to the client, the connection closes and the player leaves the server (onDisconnect). */
    public void m_9942_(Component reason) {
        this.disconnectReason = reason;
        m_9829_(new net.minecraft.network.protocol.game.ClientboundDisconnectPacket(reason));
        f_9742_.m_129507_(reason);
        m_7026_(reason);
    }

    /** onDisconnect: the players are told that the player left, and it leaves the player list (Forge's logout event) and the level. */
    public void m_7026_(Component reason) {
        server.m_6846_().m_240416_(Component.m_237110_("multiplayer.player.left", f_9743_.m_5446_()).m_130940_(net.minecraft.ChatFormatting.YELLOW), false);
        server.m_6846_().m_11286_(f_9743_);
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

    /** handleMovePlayer: the player takes the client's look, and its place unless it rides. */
    @Override
    public void handleMovePlayer(net.minecraft.network.protocol.game.ServerboundMovePlayerPacket packet) {
        boolean moves = packet.hasPos() && f_9743_.m_20202_() == null;
        float yRot = packet.hasRot() ? packet.yRot() : f_9743_.m_146908_();
        f_9743_.m_19890_(moves ? packet.x() : f_9743_.m_20185_(), moves ? packet.y() : f_9743_.m_20186_(), moves ? packet.z() : f_9743_.m_20189_(),
                yRot, packet.hasRot() ? packet.xRot() : f_9743_.m_146909_());
        f_9743_.m_5616_(yRot);
    }

    /** handleMoveVehicle: the vehicle the player steers goes where the client moved it. */
    @Override
    public void handleMoveVehicle(net.minecraft.network.protocol.game.ServerboundMoveVehiclePacket packet) {
        net.minecraft.world.entity.Entity vehicle = f_9743_.m_20202_();
        if (vehicle != null && vehicle.m_6688_() == f_9743_) {
            vehicle.m_19890_(packet.x(), packet.y(), packet.z(), packet.yRot(), packet.xRot());
        }
    }

    /** handlePlayerCommand: the player starts or stops sneaking or sprinting. */
    @Override
    public void handlePlayerCommand(net.minecraft.network.protocol.game.ServerboundPlayerCommandPacket packet) {
        switch (packet.action()) {
            case PRESS_SHIFT_KEY -> f_9743_.m_20260_(true);
            case RELEASE_SHIFT_KEY -> f_9743_.m_20260_(false);
            case START_SPRINTING -> f_9743_.m_6858_(true);
            case STOP_SPRINTING -> f_9743_.m_6858_(false);
        }
    }

    /** handleSetCarriedItem: a hotbar slot (0 to 8) becomes the selected one. */
    @Override
    public void handleSetCarriedItem(net.minecraft.network.protocol.game.ServerboundSetCarriedItemPacket packet) {
        if (packet.slot() >= 0 && packet.slot() < 9) {
            f_9743_.m_150109_().f_35977_ = packet.slot();
        }
    }

    /** handleInteract: an entity within 6 blocks is right-clicked with the hand, or attacked. */
    @Override
    public void handleInteract(net.minecraft.network.protocol.game.ServerboundInteractPacket packet) {
        net.minecraft.world.entity.Entity target = f_9743_.m_9236_().m_6815_(packet.entityId());
        f_9743_.m_20260_(packet.usingSecondaryAction());
        if (target != null && f_9743_.m_20280_(target) < 36.0) {
            if (packet.attack()) {
                f_9743_.m_5706_(target);
            } else {
                f_9743_.m_36157_(target, packet.hand());
            }
        }
    }

    /** handleUseItem: the server's game mode uses the item in the hand (a spectator's or an empty hand does nothing). */
    @Override
    public void handleUseItem(net.minecraft.network.protocol.game.ServerboundUseItemPacket packet) {
        if (!f_9743_.m_5833_() && !f_9743_.m_21120_(packet.hand()).m_41619_()) {
            f_9743_.useItemInHand(packet.hand());
        }
    }

    /** handleUseItemOn: Forge's right-click-block event on the server (the host's blocks have no use of their own). */
    @Override
    public void handleUseItemOn(net.minecraft.network.protocol.game.ServerboundUseItemOnPacket packet) {
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock(f_9743_, packet.hand(), packet.hit().m_82425_()));
    }

    /** handleClientCommand: a dead player who asks to respawn is respawned by the player list. */
    @Override
    public void handleClientCommand(net.minecraft.network.protocol.game.ServerboundClientCommandPacket packet) {
        if (packet.action() == net.minecraft.network.protocol.game.ServerboundClientCommandPacket.Action.PERFORM_RESPAWN && f_9743_.m_21224_()) {
            server.m_6846_().m_11236_(f_9743_, false);
        }
    }
}
