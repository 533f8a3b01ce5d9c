package bf.network;

import java.util.function.Supplier;

import app.vehicle.VehicleEntity;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

/**
 * Driver controls sent from client to server: six flags, then throttle.
 */
public final class VehicleOptionsPacket {
   private final boolean optionOne;
   private final boolean optionTwo;
   private final boolean optionThree;
   private final boolean optionFour;
   private final boolean optionFive;
   private final boolean optionSix;
   private final float throttle;

   public VehicleOptionsPacket(boolean optionOne, boolean optionTwo, boolean optionThree, boolean optionFour, boolean optionFive, boolean optionSix, float throttle) {
      this.optionOne = optionOne;
      this.optionTwo = optionTwo;
      this.optionThree = optionThree;
      this.optionFour = optionFour;
      this.optionFive = optionFive;
      this.optionSix = optionSix;
      this.throttle = throttle;
   }

   /**
    * Wire order is fixed: lights, smoke, horn, brake, siren, door lock, then the throttle float;
    * decode must read the same order.
    */
   public static void encode(VehicleOptionsPacket packet, FriendlyByteBuf buf) {
      buf.writeBoolean(packet.optionOne);
      buf.writeBoolean(packet.optionTwo);
      buf.writeBoolean(packet.optionThree);
      buf.writeBoolean(packet.optionFour);
      buf.writeBoolean(packet.optionFive);
      buf.writeBoolean(packet.optionSix);
      buf.writeFloat(packet.throttle);
   }

   public static VehicleOptionsPacket decode(FriendlyByteBuf buf) {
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
         // Only the driver's packet is applied; passengers and players riding anything else change
         // nothing.
         if (serverPlayer.equals(vehicleEntity.getDriver())) {
            vehicleEntity.setLightsOn(packet.optionOne);
            vehicleEntity.setSmokeOn(packet.optionTwo);
            vehicleEntity.setHornOn(packet.optionThree);
            vehicleEntity.setBrakeOn(packet.optionFour);
            vehicleEntity.setSirenOn(packet.optionFive);
            vehicleEntity.setDoorLocked(packet.optionSix);
            // Throttle goes to setSpeed as sent, with no clamping here.
            vehicleEntity.setSpeed(packet.throttle);
         }
      }

   }
}
