/*
 * Client-to-server request to show a tracer to other players. The payload has no entity id: the
 * server wraps the values into a TracerPacket stamped with the sender's own id. It sends that to
 * the sender's match, or, when the sender is in no game, to every player in the sender's level.
 * Because the id is the sender's, TracerPacket.apply on the sender's own client skips the tracer.
 */
package bf.network;

import java.util.function.Supplier;

import bf.game.GameManager;
import bf.game.GameSession;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

public final class TracerRelayPacket {
   private final double startX;
   private final double startY;
   private final double startZ;
   private final double endX;
   private final double endY;
   private final double endZ;
   private final float width;
   private final int color;

   public TracerRelayPacket(Vec3 start, Vec3 end, float width, int color) {
      this.startX = start.f_82479_;
      this.startY = start.f_82480_;
      this.startZ = start.f_82481_;
      this.endX = end.f_82479_;
      this.endY = end.f_82480_;
      this.endZ = end.f_82481_;
      this.width = width;
      this.color = color;
   }

   public static void write(TracerRelayPacket packet, FriendlyByteBuf buffer) {
      buffer.writeDouble(packet.startX);
      buffer.writeDouble(packet.startY);
      buffer.writeDouble(packet.startZ);
      buffer.writeDouble(packet.endX);
      buffer.writeDouble(packet.endY);
      buffer.writeDouble(packet.endZ);
      buffer.writeFloat(packet.width);
      buffer.writeInt(packet.color);
   }

   public static TracerRelayPacket read(FriendlyByteBuf buffer) {
      return new TracerRelayPacket(
         new Vec3(buffer.readDouble(), buffer.readDouble(), buffer.readDouble()),
         new Vec3(buffer.readDouble(), buffer.readDouble(), buffer.readDouble()),
         buffer.readFloat(),
         buffer.readInt()
      );
   }

   public static void handle(TracerRelayPacket packet, Supplier<NetworkEvent.Context> context) {
      context.get().enqueueWork(() -> apply(packet, context));
      context.get().setPacketHandled(true);
   }

   public static void apply(TracerRelayPacket packet, Supplier<NetworkEvent.Context> context) {
      ServerPlayer sender = context.get().getSender();
      // A null sender means there is no player to attribute the tracer to, so nothing is relayed.
      if (sender != null) {
         // The shooter id comes from the server-side sender, so a client cannot attribute a tracer
         // to another entity.
         TracerPacket relay = new TracerPacket(
            context.get().getSender().m_19879_(),
            new Vec3(packet.startX, packet.startY, packet.startZ),
            new Vec3(packet.endX, packet.endY, packet.endZ),
            packet.width,
            packet.color
         );
         GameSession session = GameManager.getInstance().getGameForPlayer(sender);
         if (session == null) {
            // The level-wide list includes the sender; its client drops the tracer by matching the
            // entity id.
            for(Player nearby : sender.f_19853_.m_6907_()) {
               if (nearby instanceof ServerPlayer serverNearby) {
                  NetworkHandler.sendToPlayer(relay, serverNearby);
               }
            }
         } else {
            NetworkHandler.sendToMatch(relay, session);
         }
      }
   }
}
