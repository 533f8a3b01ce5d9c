package com.cyvovia.soldafen.cloud;

import com.cyvovia.bflib.cloud.TcpConnection;
import com.cyvovia.bflib.cloud.TcpPacketCustomPayload;
import com.cyvovia.soldafen.SoldaFen;

import java.io.IOException;
import java.util.function.Consumer;

/**
 * One side's link to the cloud service: connects to the address the settings name, runs the
 * received packets on the game thread when ticked, and retries a lost link every
 * {@link #RETRY_INTERVAL} ticks.
 */
public final class CloudConnection {
    public static final String HOST_SETTING = "soldafen.cloud.host";
    public static final String PORT_SETTING = "soldafen.cloud.port";
    public static final int DEFAULT_PORT = 25588;
    public static final int RETRY_INTERVAL = 600;

    private final String side;
    private final Consumer<CloudConnection> onConnected;
    private TcpConnection connection;
    private int retryTicks;
    /** Set by the first connect; only then does a tick retry a lost link. */
    private boolean wanted;

    /**
     * @param onConnected runs on the game thread right after each successful connect
     */
    public CloudConnection(String side, Consumer<CloudConnection> onConnected) {
        this.side = side;
        this.onConnected = onConnected;
    }

    public static String getHost() {
        return System.getProperty(HOST_SETTING, "127.0.0.1");
    }

    public static int getPort() {
        return Integer.getInteger(PORT_SETTING, DEFAULT_PORT);
    }

    /** Opens the link unless it is open; true when it is open afterwards. */
    public boolean connect() {
        this.wanted = true;
        if (this.isConnected()) {
            return true;
        }
        try {
            this.connection = new TcpConnection(getHost(), getPort());
        } catch (IOException e) {
            SoldaFen.logError("[%s] Could not reach the cloud at %s:%s (%s)", this.side, getHost(), getPort(), e.getMessage());
            this.connection = null;
            this.retryTicks = RETRY_INTERVAL;
            return false;
        }
        SoldaFen.log("[%s] Connected to the cloud at %s:%s", this.side, getHost(), getPort());
        this.onConnected.accept(this);
        return true;
    }

    public boolean isConnected() {
        return this.connection != null && this.connection.isConnected();
    }

    /** Ticks left until the next connection attempt while the link is down. */
    public int getRetryTicks() {
        return this.retryTicks;
    }

    /** Runs the received packets, or counts down to the next attempt while an opened link is down. */
    public void tick() {
        if (this.connection != null) {
            // Packets read just before a close are still run.
            this.connection.processQueuedPackets();
        }
        if (this.wanted && !this.isConnected() && this.retryTicks-- <= 0) {
            this.connect();
        }
    }

    /** Dropped while the link is down, so queued work (e.g. batched requests) is not consumed. */
    public boolean sendPacket(TcpPacketCustomPayload packet) {
        if (!this.isConnected()) {
            return false;
        }
        this.connection.sendPacket(packet);
        return true;
    }

    public void close() {
        if (this.connection != null) {
            this.connection.close();
        }
    }
}
