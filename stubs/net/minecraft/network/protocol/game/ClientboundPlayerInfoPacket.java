// Stand-in for Minecraft's player info packet: players added to or removed from the client's player list (tab list), or their new game mode.
package net.minecraft.network.protocol.game;

import com.mojang.authlib.GameProfile;

import java.util.List;

import net.minecraft.network.protocol.Packet;

public record ClientboundPlayerInfoPacket(Action action, List<GameProfile> profiles, net.minecraft.world.level.GameType gameMode) implements Packet<ClientGamePacketListener> {
    public ClientboundPlayerInfoPacket(Action action, List<GameProfile> profiles) {
        this(action, profiles, null);
    }

    @Override
    public void m_5797_(ClientGamePacketListener listener) {
        listener.handlePlayerInfo(this);
    }

    public enum Action {
        ADD_PLAYER, UPDATE_GAME_MODE, REMOVE_PLAYER
    }
}
