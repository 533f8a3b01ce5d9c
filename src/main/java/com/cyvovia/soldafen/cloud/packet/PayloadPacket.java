/*
 * Outgoing packet that writes a request queue to the stream. Reading and processing do nothing, so
 * a received instance carries no data.
 */
package com.cyvovia.soldafen.cloud.packet;

import com.cyvovia.bflib.cloud.ITcpConnectionHandler;
import com.cyvovia.bflib.cloud.TcpPacketCustomPayload;

import bf.inventory.RequestQueue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class PayloadPacket extends TcpPacketCustomPayload {
   final RequestQueue data;

   public PayloadPacket(RequestQueue requests) {
      // The queue is kept by reference and only serialized when writePacketToStream runs.
      this.data = requests;
   }

   public void writePacketToStream(DataOutputStream dos) throws IOException {
      this.data.write(dos);
   }

   public void readPacketFromStream(DataInputStream dis) {
   }

   public void processPacketOnMainThread(ITcpConnectionHandler handler) {
   }
}
