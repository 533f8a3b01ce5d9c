/*
 * Receives a list of events and, on the main thread, replaces the client's cached event list with
 * it. Reading fills a private list first; processing then clears the shared list and adds every
 * read entry, so the cache holds exactly the last packet's events.
 */
package com.cyvovia.soldafen.cloud.packet;

import com.cyvovia.bflib.cloud.ITcpConnectionHandler;
import com.cyvovia.bflib.cloud.TcpPacketCustomPayload;
import com.cyvovia.bflib.cloud.common.SoldaFenEvent;
import com.cyvovia.soldafen.client.ClientManager;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class EventsPacket extends TcpPacketCustomPayload {
   private final ObjectList<SoldaFenEvent> events = new ObjectArrayList();

   public void writePacketToStream(DataOutputStream dos) throws IOException {
   }

   public void readPacketFromStream(DataInputStream dis) throws IOException {
      // A count of zero or less reads nothing, and processing then leaves the cache empty.
      int count = dis.readInt();

      for (int i = 0; i < count; i++) {
         SoldaFenEvent event = new SoldaFenEvent();
         event.readData(dis);
         this.events.add(event);
      }
   }

   public void processPacketOnMainThread(ITcpConnectionHandler handler) throws IOException {
      ClientManager.getInstance().cloudData.events.clear();
      ClientManager.getInstance().cloudData.events.addAll(this.events);
   }
}
