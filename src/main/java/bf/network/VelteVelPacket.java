package bf.network;

import bf.game.GameManager;
import bf.game.GameSession;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * A client's vote in the end-of-match map vote: the chosen option's map name and title.
 */
public final class VelteVelPacket {
   private final String mapName;
   private final String mapTitle;

   public VelteVelPacket(String mapName, String mapTitle) {
      this.mapName = mapName;
      this.mapTitle = mapTitle;
   }

   public static void write(VelteVelPacket packet, FriendlyByteBuf buffer) {
      buffer.m_130070_(packet.mapName);
      buffer.m_130070_(packet.mapTitle);
   }

   public static VelteVelPacket read(FriendlyByteBuf buffer) {
      return new VelteVelPacket(buffer.m_130136_(32767), buffer.m_130136_(32767));
   }

   /**
    * Counts the sender's vote in the map vote of the game the sender plays in (a vote outside a
    * game, or for a map not offered, is dropped).
    */
   public static void handle(VelteVelPacket packet, Supplier<NetworkEvent.Context> context) {
      context.get().enqueueWork(() -> {
         ServerPlayer sender = context.get().getSender();
         GameSession<?, ?, ?, ?> game = GameManager.getInstance().getGameForPlayer(sender);
         if (game != null) game.getVelteVel().vote(sender.m_20148_(), packet.mapName);
      });
      context.get().setPacketHandled(true);
   }
}
