/*
 * Sent with no payload to the server, which checks the sender's current vehicle. If it is an
 * AbstractTank, the first module from findDriverId whose owner equals the sender is passed,
 * together with the sender, to fireShell. Riding anything else, or owning no module, leaves the
 * tank untouched.
 */
package bf.network;

import java.util.Iterator;
import java.util.function.Supplier;

import bf.modules.ActiveModule;
import app.vehicle.AbstractTank;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

public final class LeaveSeatPacket {
   public LeaveSeatPacket() {
   }

   public static void encode(LeaveSeatPacket packet, FriendlyByteBuf buf) {
   }

   public static LeaveSeatPacket decode(FriendlyByteBuf buf) {
      return new LeaveSeatPacket();
   }

   public static void handle(LeaveSeatPacket packet, Supplier<NetworkEvent.Context> ctx) {
      ctx.get().enqueueWork(() -> {
         leaveSeatOnServer(packet, ctx);
      });
      ctx.get().setPacketHandled(true);
   }

   public static void leaveSeatOnServer(LeaveSeatPacket packet, Supplier<NetworkEvent.Context> ctx) {
      ServerPlayer player = ctx.get().getSender();
      Entity vehicle = player.m_20202_();
      if (vehicle instanceof AbstractTank) {
         AbstractTank tank = (AbstractTank)vehicle;
         Iterator iterator = tank.findDriverId().iterator();

         while(iterator.hasNext()) {
            ActiveModule module = (ActiveModule)iterator.next();
            if (player.equals(module.getOwner())) {
               tank.fireShell(player, module);
               // Returning here makes fireShell run at most once per packet, even if several
               // modules share the same owner.
               return;
            }
         }
      }

   }
}
