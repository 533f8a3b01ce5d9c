// Stand-in for Minecraft's server player list.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    public List<ServerPlayer> m_11314_() {
        return players;
    }

    public ServerPlayer m_11259_(UUID uuid) {
        for (ServerPlayer player : players) {
            if (player.m_20148_().equals(uuid)) {
                return player;
            }
        }
        return null;
    }

    public ServerPlayer m_11255_(String name) {
        for (ServerPlayer player : players) {
            if (player.m_6302_().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    /** placeNewPlayer (its list part): the player joins the list; every client learns of it, and it of the others. */
    public void m_11262_(ServerPlayer player) {
        players.add(player);
        net.minecraft.network.protocol.game.ClientboundPlayerInfoPacket joined = new net.minecraft.network.protocol.game.ClientboundPlayerInfoPacket(
                net.minecraft.network.protocol.game.ClientboundPlayerInfoPacket.Action.ADD_PLAYER, List.of(player.m_36316_()));
        for (ServerPlayer other : players) {
            if (other != player) other.f_8906_.m_9829_(joined);
        }
        player.f_8906_.m_9829_(new net.minecraft.network.protocol.game.ClientboundPlayerInfoPacket(
                net.minecraft.network.protocol.game.ClientboundPlayerInfoPacket.Action.ADD_PLAYER, players.stream().map(ServerPlayer::m_36316_).toList()));
    }

    /** remove: Forge's logout event, then the player leaves the level and the list, and every client's. */
    public void m_11286_(ServerPlayer player) {
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerEvent.PlayerLoggedOutEvent(player));
        player.m_9236_().removePlayer(player);
        players.remove(player);
        net.minecraft.network.protocol.game.ClientboundPlayerInfoPacket left = new net.minecraft.network.protocol.game.ClientboundPlayerInfoPacket(
                net.minecraft.network.protocol.game.ClientboundPlayerInfoPacket.Action.REMOVE_PLAYER, List.of(player.m_36316_()));
        for (ServerPlayer other : players) {
            other.f_8906_.m_9829_(left);
        }
    }

    /** Sends a system message to every player. */
    public void m_240416_(Component message, boolean overlay) {
        for (ServerPlayer player : new ArrayList<>(players)) {
            player.m_5661_(message, overlay);
        }
    }

    private final java.util.Set<UUID> ops = new java.util.HashSet<>();

    /** op: the player becomes an operator. */
    public void m_5749_(com.mojang.authlib.GameProfile profile) {
        ops.add(profile.getId());
    }

    /** isOp */
    public boolean m_11303_(com.mojang.authlib.GameProfile profile) {
        return ops.contains(profile.getId());
    }

    /** respawn: the dead player comes back (the host keeps the same entity), alive at full health, and Forge's respawn event fires. */
    public ServerPlayer m_11236_(ServerPlayer player, boolean keepEverything) {
        player.respawned();
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerEvent.PlayerRespawnEvent(player));
        return player;
    }
}
