/*
 * Sends a float that the client adds, on its main thread, to the static RenderOverlayHandler.lean.
 */
package bf.network;

import java.util.function.Supplier;

import app.clienthooks.RenderOverlayHandler;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;

public final class RecoilPacket {
   private final float amount;

   public RecoilPacket(float amount) {
      this.amount = amount;
   }

   public static void encode(RecoilPacket packet, FriendlyByteBuf buf) {
      buf.writeFloat(packet.amount);
   }

   public static RecoilPacket decode(FriendlyByteBuf buf) {
      return new RecoilPacket(buf.readFloat());
   }

   public static void handle(RecoilPacket packet, Supplier<NetworkEvent.Context> ctx) {
      ctx.get().enqueueWork(() -> {
         applyRecoilOnClient(packet, ctx);
      });
      ctx.get().setPacketHandled(true);
   }

   @OnlyIn(Dist.CLIENT)
   public static void applyRecoilOnClient(RecoilPacket packet, Supplier<NetworkEvent.Context> ctx) {
      // Amounts add up rather than replace. Two packets of 1.5 raise lean by 3.0, and a negative
      // amount lowers it. Nothing here resets the value.
      RenderOverlayHandler.lean += packet.amount;
   }
}
