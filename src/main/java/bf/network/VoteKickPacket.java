package bf.network;

import java.util.function.Supplier;

import bf.game.GameManager;
import bf.game.GameSession;
import bf.game.PlayerUtil;
import bf.votekick.KickVoteResult;
import bf.votekick.Vote;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * A player's request, from the vote-kick prompt, to hold a kick vote on another player of the
 * same game.
 */
public final class VoteKickPacket {
   /** The longest Minecraft name, as the prompt allows. */
   private static final int MAX_NAME_LENGTH = 16;
   private final String targetName;

   public VoteKickPacket(String targetName) {
      this.targetName = targetName;
   }

   public static void write(VoteKickPacket packet, FriendlyByteBuf buffer) {
      buffer.m_130072_(packet.targetName, MAX_NAME_LENGTH);
   }

   public static VoteKickPacket read(FriendlyByteBuf buffer) {
      return new VoteKickPacket(buffer.m_130136_(MAX_NAME_LENGTH));
   }

   public static void handle(VoteKickPacket packet, Supplier<NetworkEvent.Context> context) {
      context.get().enqueueWork(() -> apply(packet, context));
      context.get().setPacketHandled(true);
   }

   /**
    * Starts the vote in the sender's game when the named player is online, in that game and not
    * the sender; the game holds one vote at a time, so a request during a running vote is dropped.
    * The vote names its caller as the reason.
    */
   public static void apply(VoteKickPacket packet, Supplier<NetworkEvent.Context> context) {
      ServerPlayer player = context.get().getSender();
      if (player == null) {
         return;
      }

      GameSession<?, ?, ?, ?> session = GameManager.getInstance().getGameForPlayer(player);
      ServerPlayer target = PlayerUtil.getPlayer(packet.targetName);
      if (session == null || target == null || target == player || !session.isParticipant(target)) {
         return;
      }

      session.getVoteManager().startVote(new KickVoteResult(session, target.m_6302_(), Vote.MatchType.KICK, player.m_6302_()));
   }
}
