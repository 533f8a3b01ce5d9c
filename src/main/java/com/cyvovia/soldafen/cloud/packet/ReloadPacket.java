/*
 * Packet with no payload: reading and writing do nothing, and processing on the main thread only
 * calls BaseScreen.OverlayRenderer.reload, so its arrival alone is the signal.
 */
package com.cyvovia.soldafen.cloud.packet;

import com.cyvovia.bflib.cloud.ITcpConnectionHandler;
import com.cyvovia.bflib.cloud.TcpPacketCustomPayload;

import bf.prompt.BaseScreen;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ReloadPacket extends TcpPacketCustomPayload {
   public void writePacketToStream(DataOutputStream dos) throws IOException {
   }

   public void readPacketFromStream(DataInputStream dis) {
   }

   public void processPacketOnMainThread(ITcpConnectionHandler handler) {
      BaseScreen.OverlayRenderer.reload();
   }
}
