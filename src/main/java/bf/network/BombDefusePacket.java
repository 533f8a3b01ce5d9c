package bf.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Registered for the server with no fields. Nothing in the mod sends it or reads anything from it;
 * its registration holds its id so that every message registered after it keeps its own.
 */
public final class BombDefusePacket {
   public BombDefusePacket() {
   }

   public static void write(BombDefusePacket packet, FriendlyByteBuf buffer) {
   }

   public static BombDefusePacket read(FriendlyByteBuf buffer) {
      return new BombDefusePacket();
   }

   /**
    * Nothing on the server acts on it, so it is left marked as not handled.
    */
   public static void handle(BombDefusePacket packet, Supplier<NetworkEvent.Context> context) {
      context.get().setPacketHandled(false);
   }
}
