// Stand-in for the maker's library com.cyvovia.bflib (cloud link): the connection a received packet came in on.
package com.cyvovia.bflib.cloud;

public interface ITcpConnectionHandler {

    /** Sends a packet back over the same connection. */
    void sendPacket(TcpPacketCustomPayload packet);
}
