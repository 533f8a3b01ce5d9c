/*
 * On disconnect, if the local user hosts a cloud party, sends the rest of the party a NoopPacket
 * while it is searching, otherwise a ResetPacket, and then empties the static head-entity map so
 * no heads carry over into the next connection.
 */
package app.clienthooks;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.client.ClientCloudManager;
import com.cyvovia.soldafen.common.player.PlayerDataCache;

import bf.clientpackets.ResetPacket;
import bf.entities.HeadEntity;
import bf.inventory.Party;
import bf.matchmaking.NoopPacket;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;

@OnlyIn(Dist.CLIENT)
public final class LogoutHandler {
   public static void onLoggingOut(ClientPlayerNetworkEvent.LoggingOut event) {
      Minecraft minecraft = Minecraft.m_91087_();
      Party party = PlayerDataCache.getCloudData(minecraft).getParty();
      // Host status is checked by the session user's profile id; non-hosts send nothing.
      if (party != null && party.isHost(minecraft.m_91094_().m_240411_())) {
         SoldaFen.log("Sending leave/cancel packet to rest of cloud party...");
         ClientCloudManager.sendPacket(party.searching ? new NoopPacket() : new ResetPacket());
      }
      SoldaFen.log("Clearing all head entities from client...");
      HeadEntity.headsByEntityId.clear();
   }
}
