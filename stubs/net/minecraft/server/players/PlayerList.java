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
}
