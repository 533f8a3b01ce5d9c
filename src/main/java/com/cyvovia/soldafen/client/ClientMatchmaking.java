package com.cyvovia.soldafen.client;

import java.util.UUID;

import javax.annotation.Nullable;

/**
 * The server that the cloud's matchmaking found for the local player's search, kept until the
 * player joins it or is disconnected.
 */
public final class ClientMatchmaking {
    @Nullable
    private String serverName;
    private int playerCount;
    @Nullable
    private UUID serverId;
    @Nullable
    private String serverMode;

    public void onMMServerDataReceived(String serverName, int playerCount, UUID serverId, String serverMode) {
        this.serverName = serverName;
        this.playerCount = playerCount;
        this.serverId = serverId;
        this.serverMode = serverMode;
    }

    public void clearMMServerData() {
        this.serverName = null;
        this.playerCount = 0;
        this.serverId = null;
        this.serverMode = null;
    }

    public boolean hasServerData() {
        return this.serverId != null;
    }

    @Nullable
    public String getServerName() {
        return this.serverName;
    }

    public int getPlayerCount() {
        return this.playerCount;
    }

    @Nullable
    public UUID getServerId() {
        return this.serverId;
    }

    @Nullable
    public String getServerMode() {
        return this.serverMode;
    }
}
