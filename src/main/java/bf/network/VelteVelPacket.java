package bf.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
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
    * The map vote of the match (GameSession.getVelteVel()) has no member that takes a vote yet,
    * so the vote is left marked as not handled.
    */
   public static void handle(VelteVelPacket packet, Supplier<NetworkEvent.Context> context) {
      context.get().setPacketHandled(false);
   }
}
