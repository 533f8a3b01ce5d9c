package bf.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Registered for the client with no fields. Nothing in the mod sends it or reads anything from it;
 * its registration holds its id so that every message registered after it keeps its own.
 */
public final class EntityEffectPacket {
   public EntityEffectPacket() {
   }

   public static void write(EntityEffectPacket packet, FriendlyByteBuf buffer) {
   }

   public static EntityEffectPacket read(FriendlyByteBuf buffer) {
      return new EntityEffectPacket();
   }

   /**
    * Nothing on the client acts on it, so it is left marked as not handled.
    */
   public static void handle(EntityEffectPacket packet, Supplier<NetworkEvent.Context> context) {
      context.get().setPacketHandled(false);
   }
}
