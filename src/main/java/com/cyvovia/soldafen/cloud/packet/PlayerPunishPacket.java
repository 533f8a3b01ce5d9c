package com.cyvovia.soldafen.cloud.packet;

import com.cyvovia.bflib.cloud.ITcpConnectionHandler;
import com.cyvovia.bflib.cloud.TcpPacketCustomPayload;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Outgoing only: asks the cloud to punish a player, named by user name so that a player who has
 * left can be punished too, for a time ("30m", "15m") with a reason. The layout is the target's
 * name, the duration, then the reason.
 */
public final class PlayerPunishPacket extends TcpPacketCustomPayload {
    private final String target;
    private final String duration;
    private final String reason;

    public PlayerPunishPacket(String target, String duration, String reason) {
        this.target = target;
        this.duration = duration;
        this.reason = reason;
    }

    @Override
    public void writePacketToStream(DataOutputStream stream) throws IOException {
        stream.writeUTF(this.target);
        stream.writeUTF(this.duration);
        stream.writeUTF(this.reason);
    }

    @Override
    public void readPacketFromStream(DataInputStream stream) {
    }

    @Override
    public void processPacketOnMainThread(ITcpConnectionHandler handler) {
    }
}
