package com.cyvovia.soldafen.client;

import bf.accountpackets.AccountRequestPacket;

import com.cyvovia.bflib.cloud.TcpPacketCustomPayload;
import com.cyvovia.soldafen.cloud.CloudConnection;

import net.minecraft.client.Minecraft;
import net.minecraft.client.User;

/**
 * The client's link to the cloud. On connecting it introduces the logged-in account with an
 * {@link AccountRequestPacket}; received packets run on the client thread in {@link #tick}.
 */
public final class ClientCloudManager {
    /** Players online across the cloud, as the last CloudStatsPacket said. */
    public static int playersOnline;
    /**
     * Black fade drawn over the screen while joining the server that matchmaking found: rises to 1
     * while a found server is pending, falls back to 0 otherwise. The Last value is the previous
     * tick's, for interpolation.
     */
    public static float joinServerFade;
    public static float joinServerFadeLast;

    private final CloudConnection connectionHandler = new CloudConnection("Client", link -> this.onConnected(link));

    /** Dropped while the client is not connected to the cloud (or there is no client). */
    public static void sendPacket(TcpPacketCustomPayload packet) {
        ClientManager manager = ClientManager.getInstance();
        if (manager != null) {
            manager.getCloudManager().connectionHandler.sendPacket(packet);
        }
    }

    public CloudConnection getConnectionHandler() {
        return this.connectionHandler;
    }

    public boolean isConnected() {
        return this.connectionHandler.isConnected();
    }

    public void connect() {
        this.connectionHandler.connect();
    }

    /** Called every client tick: runs what the cloud sent, moves the join fade. */
    public void tick(Minecraft minecraft, boolean joiningServer) {
        this.connectionHandler.tick();
        joinServerFadeLast = joinServerFade;
        joinServerFade = Math.max(0.0F, Math.min(1.0F, joinServerFade + (joiningServer ? 0.05F : -0.05F)));
    }

    private void onConnected(CloudConnection link) {
        User user = Minecraft.m_91087_().m_91094_();
        link.sendPacket(new AccountRequestPacket(user.m_240411_(), user.m_92546_()));
    }
}
