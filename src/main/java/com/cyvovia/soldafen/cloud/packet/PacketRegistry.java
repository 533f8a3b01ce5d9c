/*
 * Assigns numeric ids to the cloud packet classes by registering them with TcpPacket in one fixed
 * order. The ids come from a shared counter that starts at 10 and rises by one per mapping, so
 * each class's id is its position in the list plus 10. A guard flag turns later calls into no-ops,
 * and any call to getNextPacket made elsewhere beforehand would shift every id.
 */
package com.cyvovia.soldafen.cloud.packet;

import com.cyvovia.bflib.cloud.TcpPacket;

import bf.accountpackets.AccountRequestPacket;
import bf.accountpackets.AccountResponsePacket;
import valdania.KeyPacket;
import valdania.LabelPacket;
import valdania.NamePacket;
import valdania.StackAddPacket;
import valdania.StackRemovePacket;
import valdania.StringIntPacket;
import valdania.StringPairIntPacket;
import valdania.TokenPacket;
import valdania.TripleStringPacket;
import bf.valdania.UpdatePacket;
import valdania.ValuePacket;
import net.packet.DiscordVerifyPacket;
import net.packet.PacketBase;
import bf.clientpackets.KickPlayerPacket;
import bf.clientpackets.LeavePacket;
import bf.clientpackets.OpenScreenPacket;
import bf.clientpackets.PlayerEntryPacket;
import bf.clientpackets.PlayerIdPacket;
import bf.clientpackets.RegionQueryPacket;
import bf.clientpackets.ResetPacket;
import bf.clientpackets.SignalPacket;
import bf.matchmaking.CancelSearchPacket;
import bf.matchmaking.SearchRequestPacket;
import bf.matchmaking.NoopPacket;
import bf.matchmaking.ServerDataPacket;
import quanofen.StringPacket;
import quanofen.TwoStringPacket;
import quanofen.UuidIntPacket;
import quanofen.UuidKeyPacket;
import quanofen.UuidPacket;
import bf.serverpackets.ChatMessagePacket;
import bf.serverpackets.CloudNotificationPacket;
import bf.serverpackets.PlayerStatusPacket;
import bf.serverpackets.ServerInfoPacket;
import bf.serverpackets.ServerListPacket;
import bf.serverpackets.ServerStatePacket;
import bf.numeric.CountPacket;

public final class PacketRegistry {
   /**
    * Next id to hand out. After a full registration it holds 74, one past the 64 ids from 10
    * through 73 used below.
    */
   public static int nextPacket = 10;
   /**
    * Set once registration has started and never reset here, so this method cannot register the
    * mappings a second time.
    */
   public static boolean registeredPackets = false;

   public static void registerPackets() {
      // Later calls skip the whole block, so no class is mapped twice and the counter does not
      // move again.
      if (!registeredPackets) {
         registeredPackets = true;
         // The order of these lines is the id assignment: PayloadPacket gets 10,
         // CloudRequestPacket 11, and so on. Adding, removing or reordering a line changes the id
         // of every class below it.
         TcpPacket.addPacketMapping(getNextPacket(), PayloadPacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), CloudRequestPacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), CloudResponsePacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), CloudUpdatePacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), CloudSyncPacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), TranslatedMessagePacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), CloudDataPacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), ReloadPacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), PopupPacket.class);
         // StackAddPacket is the tenth mapping, so it receives id 19.
         TcpPacket.addPacketMapping(getNextPacket(), StackAddPacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), LabelPacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), StackRemovePacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), TripleStringPacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), TokenPacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), ValuePacket.class);
         // UpdatePacket comes from bf.valdania rather than valdania; only its import decides which
         // class gets id 25.
         TcpPacket.addPacketMapping(getNextPacket(), UpdatePacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), NamePacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), KeyPacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), StringPairIntPacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), StringIntPacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), PlayerDataPacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), PlayerDataMapPacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), CloudQueryPacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), PlayerListPacket.class);
         // CloudStatsPacket receives id 34, ItemDefaultsPacket 36 and EventsPacket 37.
         TcpPacket.addPacketMapping(getNextPacket(), CloudStatsPacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), CloudInfoPacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), ItemDefaultsPacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), EventsPacket.class);
         // The bf.clientpackets group starts here at id 38 and runs through KickPlayerPacket at
         // 46.
         TcpPacket.addPacketMapping(getNextPacket(), SignalPacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), RegionQueryPacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), ResetPacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), PlayerIdPacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), LeavePacket.class);
         // Fully qualified because valdania.NamePacket, imported above, already uses the simple
         // name and is mapped separately at id 26.
         TcpPacket.addPacketMapping(getNextPacket(), bf.clientpackets.NamePacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), PlayerEntryPacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), OpenScreenPacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), KickPlayerPacket.class);
         // The quanofen classes follow, at ids 47 to 51.
         TcpPacket.addPacketMapping(getNextPacket(), StringPacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), UuidIntPacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), UuidKeyPacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), TwoStringPacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), UuidPacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), CountPacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), CloudActionPacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), ClanTagPacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), MoodPacket.class);
         // The four matchmaking classes take ids 56 through 59, in this order.
         TcpPacket.addPacketMapping(getNextPacket(), ServerDataPacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), SearchRequestPacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), CancelSearchPacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), NoopPacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), CloudStatusPacket.class);
         // PacketBase is mapped like any other packet class and takes id 61.
         TcpPacket.addPacketMapping(getNextPacket(), PacketBase.class);
         TcpPacket.addPacketMapping(getNextPacket(), DiscordVerifyPacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), AccountRequestPacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), AccountResponsePacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), PlayerStatusPacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), CloudReplyPacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), ServerListPacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), ServerInfoPacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), ServerStatePacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), CloudNotificationPacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), PlayerPunishPacket.class);
         TcpPacket.addPacketMapping(getNextPacket(), ChatMessagePacket.class);
         // Last mapping, id 73; it is referenced by its fully qualified name instead of an import.
         TcpPacket.addPacketMapping(getNextPacket(), bf.packet.ShopCheckoutPacket.class);
      }
   }

   /**
    * Returns the current counter value and then increments it, so from the initial state
    * consecutive calls yield 10, 11, 12.
    */
   public static int getNextPacket() {
      return nextPacket++;
   }
}
