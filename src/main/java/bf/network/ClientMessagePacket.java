package bf.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Registered for the client with no fields. Nothing in the mod sends it or reads anything from it;
 * its registration holds its id so that every message registered after it keeps its own.
 */
public final class ClientMessagePacket {
   public ClientMessagePacket() {
   }

   public static void write(ClientMessagePacket packet, FriendlyByteBuf buffer) {
   }

   public static ClientMessagePacket read(FriendlyByteBuf buffer) {
      return new ClientMessagePacket();
   }

   /**
    * Nothing on the client acts on it, so it is left marked as not handled.
    */
   public static void handle(ClientMessagePacket packet, Supplier<NetworkEvent.Context> context) {
      context.get().setPacketHandled(false);
   }
}
