/*
 * Server-to-client echo of a hit, used to play shot effects on a living entity. It carries the
 * target id, a secondary flag, a slot, a position and a direction. The direction travels as an int
 * that read uses as an index into Direction.values(). On the client, apply resolves the entity by
 * id and calls ShotEffects.play only when the target is a LivingEntity. InteractPacket builds and
 * broadcasts this packet after dealing damage.
 */
package bf.network;

import java.util.function.Supplier;

import bf.effects.ShotEffects;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;

public final class InteractEffectPacket {
   private final int entityId;
   private final boolean secondary;
   private final int slot;
   private final double x;
   private final double y;
   private final double z;
   private final Direction direction;

   /**
    * The position is split into three doubles, so the packet can write them with plain writeDouble
    * calls.
    */
   public InteractEffectPacket(int entityId, boolean secondary, int slot, Vec3 pos, Direction direction) {
      this.entityId = entityId;
      this.secondary = secondary;
      this.slot = slot;
      this.x = pos.f_82479_;
      this.y = pos.f_82480_;
      this.z = pos.f_82481_;
      this.direction = direction;
   }

   public static void write(InteractEffectPacket packet, FriendlyByteBuf buffer) {
      buffer.writeInt(packet.entityId);
      buffer.writeBoolean(packet.secondary);
      buffer.writeInt(packet.slot);
      buffer.writeDouble(packet.x);
      buffer.writeDouble(packet.y);
      buffer.writeDouble(packet.z);
      buffer.writeInt(packet.direction.m_122411_());
   }

   public static InteractEffectPacket read(FriendlyByteBuf buffer) {
      // Arguments are evaluated left to right and follow write's order exactly: id, flag, slot, x,
      // y, z, then the direction index.
      return new InteractEffectPacket(
         buffer.readInt(),
         buffer.readBoolean(),
         buffer.readInt(),
         new Vec3(buffer.readDouble(), buffer.readDouble(), buffer.readDouble()),
         Direction.values()[buffer.readInt()]
      );
   }

   public static void handle(InteractEffectPacket packet, Supplier<NetworkEvent.Context> context) {
      context.get().enqueueWork(() -> apply(packet, context));
      context.get().setPacketHandled(true);
   }

   @OnlyIn(Dist.CLIENT)
   public static void apply(InteractEffectPacket packet, Supplier<NetworkEvent.Context> context) {
      Minecraft minecraft = Minecraft.m_91087_();
      ClientLevel level = minecraft.f_91073_;
      if (level != null) {
         Entity target = level.m_6815_(packet.entityId);
         // An id this client does not know resolves to null, and no effect plays.
         if (target != null) {
            if (target instanceof LivingEntity livingTarget) {
               // For a secondary hit, the sent position is ignored. The effect is placed at the
               // target's m_20318_(1.0F) position, raised on y by m_20192_(). Otherwise the sent
               // x, y, z are used.
               ShotEffects.play(
                  minecraft, level, livingTarget, packet.secondary ? target.m_20318_(1.0F).m_82520_(0.0, target.m_20192_(), 0.0) : new Vec3(packet.x, packet.y, packet.z), packet.secondary, packet.direction
               );
            }
         }
      }
   }
}
