/*
 * Receives a player's item default data and hands each item to ItemLoader on the main thread. The
 * stream holds the player UUID and a flag; only when the flag is set do a count and that many
 * item-id and tag pairs follow.
 */
package com.cyvovia.soldafen.cloud.packet;

import com.cyvovia.bflib.cloud.ITcpConnectionHandler;
import com.cyvovia.bflib.cloud.TcpPacketCustomPayload;
import com.cyvovia.bflib.fds.tag.FDSTagCompound;

import bf.inventory.ItemLoader;

import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.ints.IntList;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.UUID;

public final class ItemDefaultsPacket extends TcpPacketCustomPayload {
   private final ObjectList<FDSTagCompound> itemDefaults = new ObjectArrayList();
   private final IntList itemIds = new IntArrayList();
   private UUID playerId;
   private boolean useDefaults;

   public void writePacketToStream(DataOutputStream dos) {
   }

   public void readPacketFromStream(DataInputStream dis) throws IOException {
      this.playerId = readUUID(dis);
      this.useDefaults = dis.readBoolean();
      // With the flag unset nothing else is read, both lists stay empty and processing loads no
      // items.
      if (this.useDefaults) {
         int count = dis.readInt();

         for (int i = 0; i < count; i++) {
            // Each id is appended together with its tag, which keeps index i of itemIds matched to
            // index i of itemDefaults for the loop in processPacketOnMainThread.
            this.itemIds.add(dis.readInt());
            FDSTagCompound itemDefaultTag = new FDSTagCompound("itemDefault" + i);
            itemDefaultTag.readData(dis);
            this.itemDefaults.add(itemDefaultTag);
         }
      }
   }

   public void processPacketOnMainThread(ITcpConnectionHandler handler) {
      int s = this.itemDefaults.size();

      for (int i = 0; i < s; i++) {
         ItemLoader.loadPlayerItem(this.playerId, this.itemIds.getInt(i), this.itemDefaults.get(i), this.useDefaults);
      }
   }
}
