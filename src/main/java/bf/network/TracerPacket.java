/*
 * Server-to-client packet that draws a bullet tracer between two points. It carries the shooter's
 * entity id, start and end positions, a width and a packed color. The shorter constructors default
 * the color to Color(255, 245, 190), and the shortest also passes a width of 0.0F. On the client,
 * apply queues a BulletTracer on ClientTickHandler.entries unless the local player is the shooter.
 * TracerRelayPacket creates these on the server, stamped with the sender's id.
 */
package bf.network;

import java.awt.Color;
import java.util.function.Supplier;

import app.clienthooks.ClientTickHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;
import tracer.BulletTracer;

public final class TracerPacket {
   private final int entityId;
   private final double startX;
   private final double startY;
   private final double startZ;
   private final double endX;
   private final double endY;
   private final double endZ;
   private final float width;
   /**
    * Packed with Color.getRGB, so the high byte holds alpha, which is 255 for the three-argument
    * Color used by the defaults.
    */
   private final int color;

   public TracerPacket(int entityId, Vec3 start, Vec3 end, float width, int color) {
      this.entityId = entityId;
      this.startX = start.f_82479_;
      this.startY = start.f_82480_;
      this.startZ = start.f_82481_;
      this.endX = end.f_82479_;
      this.endY = end.f_82480_;
      this.endZ = end.f_82481_;
      this.width = width;
      this.color = color;
   }

   public TracerPacket(int entityId, Vec3 start, Vec3 end, float width) {
      this(entityId, start, end, width, new Color(255, 245, 190).getRGB());
   }

   public TracerPacket(int entityId, Vec3 start, Vec3 end) {
      // Same as the width overload, but with a width of 0.0F.
      this(entityId, start, end, 0.0F, new Color(255, 245, 190).getRGB());
   }

   public static void write(TracerPacket packet, FriendlyByteBuf buffer) {
      buffer.writeInt(packet.entityId);
      buffer.writeDouble(packet.startX);
      buffer.writeDouble(packet.startY);
      buffer.writeDouble(packet.startZ);
      buffer.writeDouble(packet.endX);
      buffer.writeDouble(packet.endY);
      buffer.writeDouble(packet.endZ);
      buffer.writeFloat(packet.width);
      buffer.writeInt(packet.color);
   }

   public static TracerPacket read(FriendlyByteBuf buffer) {
      return new TracerPacket(
         buffer.readInt(),
         new Vec3(buffer.readDouble(), buffer.readDouble(), buffer.readDouble()),
         new Vec3(buffer.readDouble(), buffer.readDouble(), buffer.readDouble()),
         buffer.readFloat(),
         buffer.readInt()
      );
   }

   public static void handle(TracerPacket packet, Supplier<NetworkEvent.Context> context) {
      context.get().enqueueWork(() -> apply(packet, context));
      context.get().setPacketHandled(true);
   }

   @OnlyIn(Dist.CLIENT)
   public static void apply(TracerPacket packet, Supplier<NetworkEvent.Context> context) {
      Minecraft minecraft = Minecraft.m_91087_();
      // The shooter has already drawn its own tracer
      if (minecraft.f_91074_ != null && minecraft.f_91074_.m_19879_() != packet.entityId) {
         // apply only adds to this shared list; removal is left to whoever processes
         // ClientTickHandler.entries.
         ClientTickHandler.entries.add(
            new BulletTracer(new Vec3(packet.startX, packet.startY, packet.startZ), new Vec3(packet.endX, packet.endY, packet.endZ), packet.width)
               .setColor(packet.color)
         );
      }
   }
}
