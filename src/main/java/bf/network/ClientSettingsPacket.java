package bf.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Registered for the client with no fields. Nothing in the mod sends it or reads anything from it;
 * its registration holds its id so that every message registered after it keeps its own.
 */
public final class ClientSettingsPacket {
   public ClientSettingsPacket() {
   }

   public static void write(ClientSettingsPacket packet, FriendlyByteBuf buffer) {
   }

   public static ClientSettingsPacket read(FriendlyByteBuf buffer) {
      return new ClientSettingsPacket();
   }

   /**
    * Nothing on the client acts on it, so it is left marked as not handled.
    */
   public static void handle(ClientSettingsPacket packet, Supplier<NetworkEvent.Context> context) {
      context.get().setPacketHandled(false);
   }
}
