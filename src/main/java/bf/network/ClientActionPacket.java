/*
 * Carries no data; when it reaches the client, the handler queues work onto the main thread that
 * opens the vote menu through the client singleton's vote manager, passing in the running client
 * instance.
 */
package bf.network;

import com.cyvovia.soldafen.client.SoldaFenClient;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;

public final class ClientActionPacket {
   public ClientActionPacket() {
   }

   public static void encode(ClientActionPacket packet, FriendlyByteBuf buf) {
   }

   public static ClientActionPacket decode(FriendlyByteBuf buf) {
      return new ClientActionPacket();
   }

   public static void handle(ClientActionPacket packet, Supplier<NetworkEvent.Context> ctx) {
      ctx.get().enqueueWork(() -> {
         applyClientAction(packet, ctx);
      });
      ctx.get().setPacketHandled(true);
   }

   /**
    * Kept apart from handle and marked client-only, so the client classes it touches are
    * referenced only from this method and not from the common handler.
    */
   @OnlyIn(Dist.CLIENT)
   public static void applyClientAction(ClientActionPacket packet, Supplier<NetworkEvent.Context> ctx) {
      SoldaFenClient.getInstance().getVoteManager().openMenu(Minecraft.m_91087_());
   }
}
