package com.cyvovia.soldafen.cloud.packet;

import com.cyvovia.bflib.cloud.ITcpConnectionHandler;
import com.cyvovia.bflib.cloud.TcpPacketCustomPayload;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Outgoing only: the clan tag the player typed into the clan tag prompt.
 */
public final class ClanTagPacket extends TcpPacketCustomPayload {
    private final String text;

    public ClanTagPacket(String text) {
        this.text = text;
    }

    @Override
    public void writePacketToStream(DataOutputStream stream) throws IOException {
        stream.writeUTF(this.text);
    }

    @Override
    public void readPacketFromStream(DataInputStream stream) {
    }

    @Override
    public void processPacketOnMainThread(ITcpConnectionHandler handler) {
    }
}
