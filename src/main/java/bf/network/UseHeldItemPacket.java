/*
 * Carries no data. On the server it fires the gun in the sender's main hand. The item is used only
 * if the stack is non-empty, holds a GunItem whose canUse is true, and the WeaponUseEvent posted
 * on the Forge event bus is not cancelled.
 */
package bf.network;

import java.util.function.Supplier;

import app.combat.event.WeaponEvents;
import app.item.GunItem;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.network.NetworkEvent;

public final class UseHeldItemPacket {
   public UseHeldItemPacket() {
   }

   public static void encode(UseHeldItemPacket packet, FriendlyByteBuf buf) {
   }

   public static UseHeldItemPacket decode(FriendlyByteBuf buf) {
      return new UseHeldItemPacket();
   }

   public static void handle(UseHeldItemPacket packet, Supplier<NetworkEvent.Context> ctx) {
      ctx.get().enqueueWork(() -> {
         useHeldItemOnServer(packet, ctx);
      });
      ctx.get().setPacketHandled(true);
   }

   public static void useHeldItemOnServer(UseHeldItemPacket packet, Supplier<NetworkEvent.Context> ctx) {
      ServerPlayer player = ctx.get().getSender();
      if (player != null) {
         ItemStack stack = player.m_21205_();
         if (!stack.m_41619_() && stack.m_41720_() instanceof GunItem) {
            GunItem gunItem = (GunItem) stack.m_41720_();
            // A listener that cancels the use (WeaponUseEvent) keeps the shot from being fired.
            if (gunItem.canUse() && !MinecraftForge.EVENT_BUS.post(new WeaponEvents.WeaponUseEvent(gunItem, stack))) {
               // The shot spends a round of the magazine (what an ammo point refills).
               int ammo = stack.m_41784_().m_128451_("ammo");
               // The count lives in the stack's tag under "ammo", and a missing key reads as 0. At
               // zero the decrement is skipped, so the count never goes negative: 3 becomes 2, and
               // 0 stays 0.
               if (ammo > 0) stack.m_41784_().m_128405_("ammo", ammo - 1);
               gunItem.use(player.f_19853_, player);
            }
         }

      }
   }
}
