/*
 * Receives two lists of player UUIDs and passes them together to the social manager on the main
 * thread; writing sends nothing.
 */
package com.cyvovia.soldafen.cloud.packet;

import com.cyvovia.bflib.cloud.ITcpConnectionHandler;
import com.cyvovia.bflib.cloud.TcpPacketCustomPayload;
import com.cyvovia.soldafen.client.ClientSocialManager;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.UUID;

public final class PlayerListPacket extends TcpPacketCustomPayload {
   private final ObjectList<UUID> uuids = new ObjectArrayList();
   private final ObjectList<UUID> otherUuids = new ObjectArrayList();

   public void writePacketToStream(DataOutputStream dos) {
   }

   public void readPacketFromStream(DataInputStream dis) throws IOException {
      int entries = dis.readInt();
      // Both counts come first: with counts 3 and 2, the stream holds two ints, then three UUIDs
      // for the first list and two for the second.
      int entries2 = dis.readInt();

      for (int i = 0; i < entries; i++) {
         this.uuids.add(readUUID(dis));
      }

      for (int i = 0; i < entries2; i++) {
         this.otherUuids.add(readUUID(dis));
      }
   }

   public void processPacketOnMainThread(ITcpConnectionHandler handler) {
      // Both lists are handed over as read, including an empty list when its count is zero.
      ClientSocialManager.getInstance().updatePlayerLists(this.uuids, this.otherUuids);
   }
}
