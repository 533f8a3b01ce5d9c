/*
 * Carries a text, a count and a world position to the client, where each packet becomes a
 * RadioMarker appended to the current game HUD's element list. encode writes a string, an int and
 * three doubles, and decode reads them back in that same order. handle defers the HUD change to
 * the main thread through enqueueWork.
 */
package bf.network;

import java.util.function.Supplier;

import bf.game.GameHud;
import bf.game.GameManager;
import bf.game.GameSession;
import bf.point.RadioMarker;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;

public final class KillFeedPacket {
   private final String text;
   private final int count;
   private final Vec3 position;

   public KillFeedPacket(String text, int count, Vec3 position) {
      this.text = text;
      this.count = count;
      this.position = position;
   }

   public static void encode(KillFeedPacket packet, FriendlyByteBuf buf) {
      buf.m_130070_(packet.text);
      buf.writeInt(packet.count);
      buf.writeDouble(packet.position.f_82479_);
      buf.writeDouble(packet.position.f_82480_);
      buf.writeDouble(packet.position.f_82481_);
   }

   public static KillFeedPacket decode(FriendlyByteBuf buf) {
      String text = buf.m_130136_(32767);
      int count = buf.readInt();
      Vec3 position = new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble());
      return new KillFeedPacket(text, count, position);
   }

   public static void handle(KillFeedPacket packet, Supplier<NetworkEvent.Context> ctx) {
      ctx.get().enqueueWork(() -> {
         applyOnClient(packet, ctx);
      });
      ctx.get().setPacketHandled(true);
   }

   @OnlyIn(Dist.CLIENT)
   public static void applyOnClient(KillFeedPacket packet, Supplier<NetworkEvent.Context> ctx) {
      GameSession session = GameManager.getInstance().getCurrentGame();
      // Without a current game, or without a HUD, the packet is dropped with no effect.
      if (session != null) {
         GameHud hud = (GameHud) session.getHud();
         if (hud != null) {
            // The list is capped at five. With five entries, index 0 (the earliest added) is
            // removed before the new marker is appended, so the size stays at five. Only one entry
            // is removed per packet.
            int maxMarkers = 5;
            if (hud.getHudElements().size() >= maxMarkers) {
               hud.getHudElements().remove(0);
            }

            hud.getHudElements().add(new RadioMarker(packet.text, packet.count, packet.position));
         }

      }
   }
}
