package com.cyvovia.soldafen.server;

import bf.serverpackets.ServerInfoPacket;

import com.cyvovia.bflib.cloud.TcpPacketCustomPayload;
import com.cyvovia.bflib.cloud.common.mm.SearchRegion;
import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.cloud.CloudConnection;

import java.util.Locale;
import java.util.UUID;

/**
 * This game server's session with the cloud. On connecting it introduces itself with a
 * {@link ServerInfoPacket}; the cloud answers with a ServerStatePacket, which marks the session
 * ready. Name, region and matchmaking role come from settings (system properties).
 */
public final class ServerCloudSession {
    private static final ServerCloudSession INSTANCE = new ServerCloudSession();

    private final UUID sessionId = UUID.randomUUID();
    private final CloudConnection connection = new CloudConnection("Server", link -> this.onConnected());
    private boolean ready;
    private boolean shuttingDown;

    private ServerCloudSession() {
    }

    public static ServerCloudSession getInstance() {
        return INSTANCE;
    }

    /** Identifies this server's run to the cloud and to the clients of its games. */
    public UUID getSessionId() {
        return this.sessionId;
    }

    public String getName() {
        return System.getProperty("soldafen.server.name", "SoldaFen");
    }

    public SearchRegion getRegion() {
        String region = System.getProperty("soldafen.server.region", SearchRegion.ALL.name());
        return SearchRegion.valueOf(region.toUpperCase(Locale.ROOT));
    }

    /** A matchmaking server hosts the games the cloud's matchmaking sends players to. */
    public boolean isMatchmaking() {
        return Boolean.getBoolean("soldafen.server.matchmaking");
    }

    /** A single-game matchmaking server stops once its game is over. */
    public boolean isSingleGameServer() {
        return Boolean.getBoolean("soldafen.server.singlegame");
    }

    /** Open for new players: not shutting down. */
    public boolean isAvailable() {
        return !this.shuttingDown;
    }

    public boolean isConnected() {
        return this.connection.isConnected();
    }

    /** Connected and acknowledged by the cloud. */
    public boolean isOnline() {
        return this.isConnected() && this.ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void connect() {
        this.connection.connect();
    }

    /** Runs the packets the cloud sent on the server thread; reconnects a lost link. */
    public void tick() {
        boolean wasConnected = this.connection.isConnected();
        this.connection.tick();
        if (wasConnected && !this.connection.isConnected()) {
            this.ready = false;
        }
    }

    boolean sendPacket(TcpPacketCustomPayload packet) {
        return this.connection.sendPacket(packet);
    }

    /** Tells the cloud this server is going away, closes the link and halts the server. */
    public void shutdown(String reason) {
        SoldaFen.log("Shutting down: %s", reason);
        this.shuttingDown = true;
        this.sendPacket(new ServerInfoPacket(this));
        this.connection.close();
        this.ready = false;
        if (SoldaFen.getMinecraftServer() != null) {
            SoldaFen.getMinecraftServer().m_7570_(false);
        }
    }

    private void onConnected() {
        this.ready = false;
        this.sendPacket(new ServerInfoPacket(this));
    }
}
