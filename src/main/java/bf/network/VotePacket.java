/*
 * Client-to-server vote cast. The vote type travels as its int ordinal, and read maps it back
 * through KillEvent.getValues() with a bounds check, falling back to YES. On the server, the vote
 * is ignored when there is no sender, when the sender's cached data reports sprinting, or when the
 * sender is in no game. Otherwise it goes to that session's vote manager.
 */
package bf.network;

import java.util.function.Supplier;

import bf.game.GameManager;
import bf.game.GameSession;
import bf.point.KillEvent;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public final class VotePacket {
   private final KillEvent type;

   public VotePacket(KillEvent type) {
      this.type = type;
   }

   public static void write(VotePacket packet, FriendlyByteBuf buffer) {
      // write uses ordinal() while read indexes getValues(), so both must list the constants in
      // the same order.
      buffer.writeInt(packet.type.ordinal());
   }

   public static VotePacket read(FriendlyByteBuf buffer) {
      KillEvent[] eventTypes = KillEvent.getValues();
      int index = buffer.readInt();
      KillEvent type = KillEvent.YES;
      // Example: if getValues() has five entries, index 7 or -1 leaves the type as YES instead of
      // throwing.
      if (index >= 0 && index < eventTypes.length) {
         type = eventTypes[index];
      }

      return new VotePacket(type);
   }

   public static void handle(VotePacket packet, Supplier<NetworkEvent.Context> context) {
      context.get().enqueueWork(() -> apply(packet, context));
      context.get().setPacketHandled(true);
   }

   public static void apply(VotePacket packet, Supplier<NetworkEvent.Context> context) {
      ServerPlayer player = context.get().getSender();
      if (player != null) {
         // The sprinting flag comes from PlayerDataCache, not from the player entity itself.
         if (!PlayerDataCache.getPlayerData(player).isSprinting()) {
            GameSession session = GameManager.getInstance().getGameForPlayer(player);
            if (session != null) {
               session.getVoteManager().castVote(player, packet.type);
            }
         }
      }
   }
}
