/*
 * Sends a text command from a client to the server, where it is passed to the game session the
 * sender belongs to. There is no client-only marker, so apply runs on the server. It takes the
 * player from the network context, and if that player is in no game, the command is dropped.
 */
package bf.network;

import java.util.function.Supplier;

import bf.game.GameManager;
import bf.game.GameSession;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public final class CommandPacket {
   private final String text;

   public CommandPacket(String text) {
      this.text = text;
   }

   public static void write(CommandPacket packet, FriendlyByteBuf buffer) {
      buffer.m_130070_(packet.text);
   }

   public static CommandPacket read(FriendlyByteBuf buffer) {
      return new CommandPacket(buffer.m_130136_(32767));
   }

   public static void handle(CommandPacket packet, Supplier<NetworkEvent.Context> context) {
      context.get().enqueueWork(() -> apply(packet, context));
      context.get().setPacketHandled(true);
   }

   public static void apply(CommandPacket packet, Supplier<NetworkEvent.Context> context) {
      ServerPlayer player = context.get().getSender();
      GameSession session = GameManager.getInstance().getGameForPlayer(player);
      // Players outside any game have no session to handle commands, so the text is ignored.
      if (session != null) {
         session.handleCommand(player, packet.text);
      }
   }
}
