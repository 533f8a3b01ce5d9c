package com.cyvovia.soldafen.server;

import com.cyvovia.bflib.cloud.TcpPacketCustomPayload;

/**
 * The server side's way to the cloud: sends over the session's link, and runs what came in on
 * the server thread.
 */
public final class ServerCloudManager {

    private ServerCloudManager() {
    }

    /** Dropped while the server is not connected to the cloud. */
    public static void sendPacket(TcpPacketCustomPayload packet) {
        ServerCloudSession.getInstance().sendPacket(packet);
    }

    /** Called every server tick. */
    public static void tick() {
        ServerCloudSession.getInstance().tick();
    }
}
