// Stand-in for Minecraft's tab-list entry of a player: profile and game mode.
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.level.GameType;

public class PlayerInfo {
    private final GameProfile profile;
    private GameType gameMode = GameType.SURVIVAL;

    public PlayerInfo(GameProfile profile) {
        this.profile = profile;
    }

    public GameProfile m_105312_() {
        return profile;
    }

    public GameType m_105325_() {
        return gameMode;
    }

    public void m_105317_(GameType value) {
        this.gameMode = value;
    }

    private int latency;

    /** getLatency: the round trip in milliseconds (the host's in-process link takes none). */
    public int m_105330_() {
        return latency;
    }

    /** getModelName: the skin's arm model; without a skin of its own the default skin's, by the player's id ("slim" for an odd hash) */
    public String m_105336_() {
        return (profile.getId().hashCode() & 1) == 1 ? "slim" : "default";
    }
}
