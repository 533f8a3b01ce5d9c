/*
 * Packet with no body in either direction; all its effect happens on receipt.
 * processPacketOnMainThread builds a new LobbyScreen each time and passes it to m_91152_ on the
 * object returned by Minecraft.m_91087_().
 */
package bf.clientpackets;

import bf.menu.LobbyScreen;

import com.cyvovia.bflib.cloud.ITcpConnectionHandler;
import com.cyvovia.bflib.cloud.TcpPacketCustomPayload;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.client.Minecraft;

public final class OpenScreenPacket extends TcpPacketCustomPayload {

    @Override
    public void writePacketToStream(DataOutputStream stream) throws IOException {
    }

    @Override
    public void readPacketFromStream(DataInputStream stream) {
    }

    @Override
    public void processPacketOnMainThread(ITcpConnectionHandler handler) {
        Minecraft.m_91087_().m_91152_(new LobbyScreen());
    }
}
