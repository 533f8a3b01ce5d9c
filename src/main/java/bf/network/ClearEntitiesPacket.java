/*
 * A payload-free signal that makes the client remove every CorpseEntity in its current level.
 * Nothing is written, and read just creates a new instance. On the client, apply walks the level's
 * entities and removes only corpses. If no level is loaded, nothing happens.
 */
package bf.network;

import java.util.function.Supplier;

import bf.entities.CorpseEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;

public final class ClearEntitiesPacket {
   public static void write(ClearEntitiesPacket packet, FriendlyByteBuf buffer) {
   }

   public static ClearEntitiesPacket read(FriendlyByteBuf buffer) {
      return new ClearEntitiesPacket();
   }

   public static void handle(ClearEntitiesPacket packet, Supplier<NetworkEvent.Context> context) {
      context.get().enqueueWork(() -> apply(packet, context));
      context.get().setPacketHandled(true);
   }

   @OnlyIn(Dist.CLIENT)
   public static void apply(ClearEntitiesPacket packet, Supplier<NetworkEvent.Context> context) {
      ClientLevel level = Minecraft.m_91087_().f_91073_;
      if (level != null) {
         for(Entity entity : level.m_104735_()) {
            if (entity instanceof CorpseEntity) {
               entity.m_146870_();
            }
         }
      }
   }
}
