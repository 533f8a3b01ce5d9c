/*
 * Receives data for several players at once and loads each entry through PlayerData on the main
 * thread; writing sends nothing.
 */
package com.cyvovia.soldafen.cloud.packet;

import com.cyvovia.bflib.cloud.ITcpConnectionHandler;
import com.cyvovia.bflib.cloud.TcpPacketCustomPayload;
import com.cyvovia.bflib.fds.tag.FDSTagCompound;

import bf.inventory.PlayerData;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.UUID;

public final class PlayerDataMapPacket extends TcpPacketCustomPayload {
   private final Map<UUID, FDSTagCompound> playerDataMap = new Object2ObjectOpenHashMap();

   public void writePacketToStream(DataOutputStream dos) {
   }

   public void readPacketFromStream(DataInputStream dis) throws IOException {
      int count = dis.readInt();

      for (int i = 0; i < count; i++) {
         // A fresh compound per entry keeps the stored tags separate. Each entry is a UUID
         // followed by its tag data, read in that order.
         FDSTagCompound playerData = new FDSTagCompound("playerdata");
         UUID uuid = readUUID(dis);
         playerData.readData(dis);
         // A repeated UUID replaces the earlier entry, so only its last data is loaded. Load order
         // follows the hash map, not the stream.
         this.playerDataMap.put(uuid, playerData);
      }
   }

   public void processPacketOnMainThread(ITcpConnectionHandler handler) {
      for (Map.Entry<UUID, FDSTagCompound> entry : this.playerDataMap.entrySet()) {
         PlayerData.load(entry.getKey(), entry.getValue());
      }
   }
}
