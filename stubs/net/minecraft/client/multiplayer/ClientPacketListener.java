// Stand-in for Minecraft's client-side game packet handler: chat reaches the gui; the server's entities, players, teleports and inventory slots reach the client level and the local player; a disconnect shows the disconnected screen with its reason.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.common.MinecraftForge;

public class ClientPacketListener implements ClientGamePacketListener {
    private final Minecraft minecraft;
    private final Connection connection;
    private final Map<UUID, PlayerInfo> playerInfo = new HashMap<>();

    public ClientPacketListener(Minecraft minecraft, Connection connection) {
        this.minecraft = minecraft;
        this.connection = connection;
        connection.m_129505_(this);
    }

    /** The game's own constructor: the screen before joining, the connection, the profile and the telemetry manager. */
    public ClientPacketListener(Minecraft minecraft, net.minecraft.client.gui.screens.Screen callbackScreen, Connection connection,
                                com.mojang.authlib.GameProfile profile, net.minecraft.client.ClientTelemetryManager telemetryManager) {
        this.minecraft = minecraft;
        this.connection = connection;
        if (connection != null) {
            connection.m_129505_(this);
        }
    }

    @Override
    public Connection m_6198_() {
        return connection;
    }

    public PlayerInfo m_104949_(UUID uuid) {
        return playerInfo.get(uuid);
    }

    public void m_104955_(net.minecraft.network.protocol.Packet<?> packet) {
        connection.m_129512_(packet);
    }

    @Override
    public void m_213990_(ClientboundSystemChatPacket packet) {
        ClientChatReceivedEvent event = new ClientChatReceivedEvent(packet.f_237849_(), packet.f_240374_());
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return;
        }
        Component message = event.getMessage();
        if (packet.f_240374_()) {
            minecraft.f_91065_.m_93063_(message, false);
        } else {
            minecraft.f_91065_.m_93076_().m_93785_(message);
        }
    }

    @Override
    public void m_5620_(ClientboundAddEntityPacket packet) {
        if (minecraft.f_91073_ == null || packet.m_131508_() == null) {
            return;
        }
        Entity entity = packet.m_131508_().m_20615_(minecraft.f_91073_);
        if (entity != null) {
            entity.m_20234_(packet.m_131496_());
            entity.m_20084_(packet.m_131499_());
            entity.m_217006_(packet.m_131500_(), packet.m_131501_(), packet.m_131502_());
            entity.m_7678_(packet.m_131500_(), packet.m_131501_(), packet.m_131502_(), packet.getYRot(), packet.getXRot());
            entity.m_5616_(packet.getYHeadRot());
            entity.m_5618_(packet.getYHeadRot());
            entity.m_20256_(packet.getMotion());
            minecraft.f_91073_.m_104627_(packet.m_131496_(), entity);
        }
    }

    @Override
    public void m_7413_(net.minecraft.network.protocol.game.ClientboundCustomPayloadPacket packet) {
        net.minecraftforge.network.NetworkHooks.onCustomPayload(packet.identifier(), packet.data(), net.minecraftforge.network.NetworkDirection.PLAY_TO_CLIENT, connection);
    }

    /** The server's login: the local player takes the entity id of its server player, then Forge's login event fires. */
    @Override
    public void m_5998_(net.minecraft.network.protocol.game.ClientboundLoginPacket packet) {
        net.minecraft.client.player.LocalPlayer player = minecraft.f_91074_;
        if (player == null) {
            return;
        }
        if (minecraft.f_91073_ != null) {
            minecraft.f_91073_.m_104630_(player.m_19879_());
            player.m_20234_(packet.f_132360_());
            minecraft.f_91073_.m_104627_(player.m_19879_(), player);
        } else {
            player.m_20234_(packet.f_132360_());
        }
        MinecraftForge.EVENT_BUS.post(new net.minecraftforge.client.event.ClientPlayerNetworkEvent.LoggingIn(player, connection));
    }

    /** The server's time: the client level takes its time of day. */
    @Override
    public void m_6497_(net.minecraft.network.protocol.game.ClientboundSetTimePacket packet) {
        if (minecraft.f_91073_ != null) {
            minecraft.f_91073_.m_104752_(packet.m_133361_());
        }
    }

    /** handlePlayerChat: as Forge's hook, the chat event first (cancelled: not shown), then the chat. */
    @Override
    public void handlePlayerChat(net.minecraft.network.protocol.game.ClientboundPlayerChatPacket packet) {
        ClientChatReceivedEvent event = new ClientChatReceivedEvent(packet.message(), packet.sender());
        if (!MinecraftForge.EVENT_BUS.post(event)) {
            minecraft.f_91065_.m_93076_().m_93785_(event.getMessage());
        }
    }

    /** handleMovePlayer: the server moved the local player; it takes the place and look (and sends nothing back). */
    @Override
    public void handleMovePlayer(net.minecraft.network.protocol.game.ClientboundPlayerPositionPacket packet) {
        net.minecraft.client.player.LocalPlayer player = minecraft.f_91074_;
        if (player != null) {
            player.m_19890_(packet.x(), packet.y(), packet.z(), packet.yRot(), packet.xRot());
            player.sentPosition();
        }
    }

    /** handleContainerSetSlot: a slot of the local player's inventory takes the server's stack. */
    @Override
    public void handleContainerSetSlot(net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket packet) {
        if (minecraft.f_91074_ != null) {
            minecraft.f_91074_.m_150109_().m_6836_(packet.slot(), packet.stack());
        }
    }

    /** handleSetHealth: the local player's health takes the server's. */
    @Override
    public void handleSetHealth(net.minecraft.network.protocol.game.ClientboundSetHealthPacket packet) {
        if (minecraft.f_91074_ != null) {
            minecraft.f_91074_.m_21153_(packet.health());
        }
    }

    /** handleAddPlayer: another player of the player list appears as a remote player. */
    @Override
    public void handleAddPlayer(net.minecraft.network.protocol.game.ClientboundAddPlayerPacket packet) {
        PlayerInfo info = playerInfo.get(packet.playerId());
        if (minecraft.f_91073_ != null && info != null) {
            net.minecraft.client.player.RemotePlayer player = new net.minecraft.client.player.RemotePlayer(minecraft.f_91073_, info.m_105312_());
            player.m_20234_(packet.entityId());
            player.m_217006_(packet.x(), packet.y(), packet.z());
            player.m_7678_(packet.x(), packet.y(), packet.z(), packet.yRot(), packet.xRot());
            minecraft.f_91073_.m_104627_(packet.entityId(), player);
        }
    }

    /** handlePlayerInfo: players join or leave the client's player list, or change game mode (Forge's event tells a change). */
    @Override
    public void handlePlayerInfo(net.minecraft.network.protocol.game.ClientboundPlayerInfoPacket packet) {
        for (com.mojang.authlib.GameProfile profile : packet.profiles()) {
            PlayerInfo info = playerInfo.get(profile.getId());
            if (packet.action() == net.minecraft.network.protocol.game.ClientboundPlayerInfoPacket.Action.ADD_PLAYER) {
                playerInfo.put(profile.getId(), new PlayerInfo(profile));
            } else if (packet.action() == net.minecraft.network.protocol.game.ClientboundPlayerInfoPacket.Action.UPDATE_GAME_MODE) {
                if (info != null && info.m_105325_() != packet.gameMode()) {
                    MinecraftForge.EVENT_BUS.post(new net.minecraftforge.client.event.ClientPlayerChangeGameTypeEvent(info, info.m_105325_(), packet.gameMode()));
                    info.m_105317_(packet.gameMode());
                }
            } else {
                playerInfo.remove(profile.getId());
            }
        }
    }

    /** handleSetEntityData: the entity's synced values take the server's. */
    @Override
    public void handleSetEntityData(net.minecraft.network.protocol.game.ClientboundSetEntityDataPacket packet) {
        Entity entity = minecraft.f_91073_ == null ? null : minecraft.f_91073_.m_6815_(packet.id());
        if (entity != null) {
            entity.m_20088_().assignValues(packet.packedItems());
        }
    }

    /** handleTeleportEntity: an entity not steered on this client goes to the server's place and look. */
    @Override
    public void handleTeleportEntity(net.minecraft.network.protocol.game.ClientboundTeleportEntityPacket packet) {
        Entity entity = minecraft.f_91073_ == null ? null : minecraft.f_91073_.m_6815_(packet.id());
        if (entity != null && !entity.m_6109_()) {
            entity.m_217006_(packet.x(), packet.y(), packet.z());
            entity.m_6453_(packet.x(), packet.y(), packet.z(), packet.yRot(), packet.xRot(), 3, true);
        }
    }

    /** handleSetEntityPassengersPacket: the vehicle's riders become those the server names; the local player getting on is told how to get off. */
    @Override
    public void handleSetEntityPassengersPacket(net.minecraft.network.protocol.game.ClientboundSetPassengersPacket packet) {
        Entity vehicle = minecraft.f_91073_ == null ? null : minecraft.f_91073_.m_6815_(packet.vehicle());
        if (vehicle == null) {
            return;
        }
        boolean wasRiding = minecraft.f_91074_ != null && vehicle.m_20363_(minecraft.f_91074_);
        vehicle.m_20153_();
        for (int id : packet.passengers()) {
            Entity passenger = minecraft.f_91073_.m_6815_(id);
            if (passenger != null) {
                passenger.m_7998_(vehicle, true);
                if (passenger == minecraft.f_91074_ && !wasRiding) {
                    minecraft.f_91065_.m_93063_(Component.m_237110_("mount.onboard", Component.m_237115_(minecraft.f_91066_.f_92090_.m_90860_())), false);
                }
            }
        }
    }

    /** handleSetEquipment: the stacks in the entity's hands and armour slots. */
    @Override
    public void handleSetEquipment(net.minecraft.network.protocol.game.ClientboundSetEquipmentPacket packet) {
        if (minecraft.f_91073_ != null && minecraft.f_91073_.m_6815_(packet.entity()) instanceof net.minecraft.world.entity.LivingEntity living) {
            packet.slots().forEach(living::m_8061_);
        }
    }

    /** handleRemoveEntities: the entities leave the client level. */
    @Override
    public void handleRemoveEntities(net.minecraft.network.protocol.game.ClientboundRemoveEntitiesPacket packet) {
        for (int id : packet.entityIds()) {
            Entity entity = minecraft.f_91073_ == null ? null : minecraft.f_91073_.m_6815_(id);
            if (entity != null) {
                entity.m_146870_();
                minecraft.f_91073_.m_104630_(id);
            }
        }
    }

    /** handleBlockUpdate: the client's level takes the server's block. */
    @Override
    public void handleBlockUpdate(net.minecraft.network.protocol.game.ClientboundBlockUpdatePacket packet) {
        if (minecraft.f_91073_ != null) {
            minecraft.f_91073_.m_7731_(packet.pos(), packet.state(), 3);
        }
    }

    /** handleSoundEvent: the client level plays the server's sound where it was played. */
    @Override
    public void handleSoundEvent(net.minecraft.network.protocol.game.ClientboundSoundPacket packet) {
        if (minecraft.f_91073_ != null) {
            minecraft.f_91073_.m_7785_(packet.x(), packet.y(), packet.z(), packet.sound(), packet.source(), packet.volume(), packet.pitch(), false);
        }
    }

    /** handleDisconnect: the connection closes; as the game's onDisconnect, Forge's logging-out event, then the disconnected screen with the reason. */
    @Override
    public void handleDisconnect(net.minecraft.network.protocol.game.ClientboundDisconnectPacket packet) {
        connection.m_129507_(packet.reason());
        MinecraftForge.EVENT_BUS.post(new net.minecraftforge.client.event.ClientPlayerNetworkEvent.LoggingOut(minecraft.f_91074_, connection));
        minecraft.m_91152_(new net.minecraft.client.gui.screens.DisconnectedScreen(new net.minecraft.client.gui.screens.TitleScreen(), Component.m_237115_("disconnect.lost"), packet.reason()));
    }

    /** handlePlayerCombatKill: the local player died; the death screen opens with the message. */
    @Override
    public void handlePlayerCombatKill(net.minecraft.network.protocol.game.ClientboundPlayerCombatKillPacket packet) {
        if (minecraft.f_91074_ != null && packet.playerId() == minecraft.f_91074_.m_19879_()) {
            minecraft.m_91152_(new net.minecraft.client.gui.screens.DeathScreen(packet.message(), false));
        }
    }
}
