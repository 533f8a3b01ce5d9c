/*
 * Receives one player's UUID and tag data and passes both to PlayerData.load on the main thread;
 * writing sends nothing.
 */
package com.cyvovia.soldafen.cloud.packet;

import com.cyvovia.bflib.cloud.ITcpConnectionHandler;
import com.cyvovia.bflib.cloud.TcpPacketCustomPayload;
import com.cyvovia.bflib.fds.tag.FDSTagCompound;

import bf.inventory.PlayerData;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.UUID;

public final class PlayerDataPacket extends TcpPacketCustomPayload {
   private final FDSTagCompound playerData = new FDSTagCompound("playerdata");
   private UUID playerId;

   public void writePacketToStream(DataOutputStream dos) {
   }

   public void readPacketFromStream(DataInputStream dis) throws IOException {
      // The UUID comes before the tag data in the stream; reading them in the other order would
      // misparse both.
      this.playerId = readUUID(dis);
      this.playerData.readData(dis);
   }

   public void processPacketOnMainThread(ITcpConnectionHandler handler) {
      PlayerData.load(this.playerId, this.playerData);
   }
}
