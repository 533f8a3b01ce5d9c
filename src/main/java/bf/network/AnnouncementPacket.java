/*
 * Carries a title, a subtitle and a message type to the client, where the client manager shows
 * them as an announcement. The write and read methods must keep the same field order: title,
 * subtitle, then the type's ordinal as an int. Because of this, the constant order of MessageType
 * is part of the wire format. The handle method queues apply as deferred work and marks the packet
 * handled right away, so apply runs later and not inside handle itself.
 */
package bf.network;

import java.util.function.Supplier;

import app.toast.MessageType;
import com.cyvovia.soldafen.client.ClientManager;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;

public final class AnnouncementPacket {
   private final Component title;
   private final Component subtitle;
   private final MessageType type;

   public AnnouncementPacket(Component title, Component subtitle, MessageType type) {
      this.title = title;
      this.subtitle = subtitle;
      this.type = type;
   }

   public static void write(AnnouncementPacket packet, FriendlyByteBuf buffer) {
      buffer.m_130083_(packet.title);
      buffer.m_130083_(packet.subtitle);
      buffer.writeInt(packet.type.ordinal());
   }

   public static AnnouncementPacket read(FriendlyByteBuf buffer) {
      // Java evaluates constructor arguments left to right, so the first read component becomes
      // the title and the second the subtitle, matching write.
      return new AnnouncementPacket(buffer.m_130238_(), buffer.m_130238_(), MessageType.values()[buffer.readInt()]);
   }

   public static void handle(AnnouncementPacket packet, Supplier<NetworkEvent.Context> context) {
      context.get().enqueueWork(() -> apply(packet, context));
      context.get().setPacketHandled(true);
   }

   /**
    * The client-only marker keeps this method out of server builds, so apply may only be reached
    * on the client.
    */
   @OnlyIn(Dist.CLIENT)
   public static void apply(AnnouncementPacket packet, Supplier<NetworkEvent.Context> context) {
      ClientManager.getInstance().showAnnouncement(Minecraft.m_91087_(), packet.title, packet.subtitle, packet.type, true);
   }
}
