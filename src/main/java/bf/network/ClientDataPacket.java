package bf.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Registered for the client with no fields. Nothing in the mod sends it or reads anything from it;
 * its registration holds its id so that every message registered after it keeps its own.
 */
public final class ClientDataPacket {
   public ClientDataPacket() {
   }

   public static void write(ClientDataPacket packet, FriendlyByteBuf buffer) {
   }

   public static ClientDataPacket read(FriendlyByteBuf buffer) {
      return new ClientDataPacket();
   }

   /**
    * Nothing on the client acts on it, so it is left marked as not handled.
    */
   public static void handle(ClientDataPacket packet, Supplier<NetworkEvent.Context> context) {
      context.get().setPacketHandled(false);
   }
}
