/*
 * Carries six held-key flags and a throttle from a client to the server. There they are copied
 * onto the VehicleEntity the sender rides, but only if the sender is that vehicle's driver. handle
 * defers the copy to the server thread through enqueueWork.
 */
package bf.network;

import java.util.function.Supplier;

import app.vehicle.VehicleEntity;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

public final class VehicleOptionsPacket {
   /**
    * Each flag mirrors whether the matching movement key is held. The throttle is passed on as
    * received, with no clamping in this class.
    */
   private final boolean forward;
   private final boolean back;
   private final boolean left;
   private final boolean right;
   private final boolean sprint;
   private final boolean jump;
   private final float throttle;

   public VehicleOptionsPacket(boolean forward, boolean back, boolean left, boolean right, boolean sprint, boolean jump, float throttle) {
      this.forward = forward;
      this.back = back;
      this.left = left;
      this.right = right;
      this.sprint = sprint;
      this.jump = jump;
      this.throttle = throttle;
   }

   /**
    * Wire order is fixed: forward, back, left, right, sprint, jump, then the throttle float;
    * decode must read the same order.
    */
   public static void encode(VehicleOptionsPacket packet, FriendlyByteBuf buf) {
      buf.writeBoolean(packet.forward);
      buf.writeBoolean(packet.back);
      buf.writeBoolean(packet.left);
      buf.writeBoolean(packet.right);
      buf.writeBoolean(packet.sprint);
      buf.writeBoolean(packet.jump);
      buf.writeFloat(packet.throttle);
   }

   public static VehicleOptionsPacket decode(FriendlyByteBuf buf) {
      // Java evaluates these reads left to right, so the six booleans land in constructor order,
      // forward through jump, before the throttle float.
      return new VehicleOptionsPacket(buf.readBoolean(), buf.readBoolean(), buf.readBoolean(), buf.readBoolean(), buf.readBoolean(), buf.readBoolean(), buf.readFloat());
   }

   public static void handle(VehicleOptionsPacket packet, Supplier<NetworkEvent.Context> ctx) {
      ctx.get().enqueueWork(() -> {
         applyOnServer(packet, ctx);
      });
      ctx.get().setPacketHandled(true);
   }

   public static void applyOnServer(VehicleOptionsPacket packet, Supplier<NetworkEvent.Context> ctx) {
      ServerPlayer serverPlayer = ctx.get().getSender();
      Entity vehicle = serverPlayer.m_20202_();
      if (vehicle instanceof VehicleEntity) {
         VehicleEntity vehicleEntity = (VehicleEntity)vehicle;
         // Passengers who are not the driver are ignored, so only one rider steers. Riding
         // something other than a VehicleEntity also does nothing.
         if (serverPlayer.equals(vehicleEntity.getDriver())) {
            vehicleEntity.setForwardHeld(packet.forward);
            vehicleEntity.setBackHeld(packet.back);
            vehicleEntity.setLeftHeld(packet.left);
            vehicleEntity.setRightHeld(packet.right);
            vehicleEntity.setSprintHeld(packet.sprint);
            vehicleEntity.setJumpHeld(packet.jump);
            // All seven values are applied together, so each accepted packet replaces the whole
            // input state rather than part of it.
            vehicleEntity.setSpeed(packet.throttle);
         }
      }

   }
}
