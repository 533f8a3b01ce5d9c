/*
 * Receive-only packet that carries cloud statistics as one tag compound; writing sends nothing.
 * Once it is read, processing on the main thread overwrites the shared online count, the
 * per-gamemode counts, the scoreboard reset time and the player scores held in static client
 * fields.
 */
package com.cyvovia.soldafen.cloud.packet;

import com.cyvovia.bflib.cloud.ITcpConnectionHandler;
import com.cyvovia.bflib.cloud.TcpPacketCustomPayload;
import com.cyvovia.bflib.fds.tag.FDSTagCompound;
import com.cyvovia.soldafen.client.ClientCloudManager;

import client.config.ClientConfig;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.UUID;

public final class CloudStatsPacket extends TcpPacketCustomPayload {
   private final FDSTagCompound stats = new FDSTagCompound("cloudstats");

   public void writePacketToStream(DataOutputStream dos) {
   }

   public void readPacketFromStream(DataInputStream dis) throws IOException {
      this.stats.readData(dis);
   }

   public void processPacketOnMainThread(ITcpConnectionHandler handler) {
      ClientCloudManager.playersOnline = this.stats.getInteger("usersOnline");
      int gamemodeCount = this.stats.getInteger("usersOnlineGamemodeCount");
      ClientConfig.gamemodePlayerCounts.clear();

      // Entries are keyed by index, so a count of 2 reads usersOnlineGamemode0 with
      // usersOnlineGamemode0Count, then usersOnlineGamemode1 with usersOnlineGamemode1Count.
      for (int i = 0; i < gamemodeCount; i++) {
         String gamemode = this.stats.getString("usersOnlineGamemode" + i);
         int gamemodeUsers = this.stats.getInteger("usersOnlineGamemode" + i + "Count");
         ClientConfig.gamemodePlayerCounts.put(gamemode, gamemodeUsers);
      }

      ClientConfig.playerScores.clear();
      // Scores are already cleared at this point, so an absent or unparsable reset time keeps the
      // previous value while the scores are rebuilt.
      if (this.stats.hasTag("scoreboardResetTime")) {
         try {
            ClientConfig.scoreboardResetTime = Long.parseLong(this.stats.getString("scoreboardResetTime"));
         } catch (NumberFormatException ignored) {
         }
      }

      int scoreCount = this.stats.getInteger("playerScoreCount");

      for (int i = 0; i < scoreCount; i++) {
         UUID uuid = this.stats.getUUID("player_" + i);
         int score = this.stats.getInteger("player_score_" + i);
         // Entries without a UUID are skipped, so the map can end up smaller than scoreCount.
         if (uuid != null) {
            ClientConfig.playerScores.put(uuid, score);
         }
      }
   }
}
