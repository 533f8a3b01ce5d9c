// Stand-in for the maker's library com.cyvovia.bflib (cloud link): the base of every cloud packet the mod defines.
package com.cyvovia.bflib.cloud;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A received packet is made with its no-argument constructor, filled by readPacketFromStream on
 * the link's reader thread, then run by processPacketOnMainThread on the owner's thread.
 */
public abstract class TcpPacketCustomPayload extends TcpPacket {

    public abstract void writePacketToStream(DataOutputStream out) throws IOException;

    public abstract void readPacketFromStream(DataInputStream in) throws IOException;

    public abstract void processPacketOnMainThread(ITcpConnectionHandler handler) throws IOException;
}
