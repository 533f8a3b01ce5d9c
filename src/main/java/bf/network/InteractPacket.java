/*
 * Server-side handler for a hit reported by a client. The hit is accepted only if all of these
 * hold: the target id resolves in the sender's level, the target is within 400 units, the packet's
 * timestamp is within 400 ms of the server clock either way, and the target passes m_6084_(). For
 * a living target, apply deals weapon damage with the sender's main-hand item. It then sends an
 * InteractEffectPacket to the target's match, or to every player in the level when there is no
 * match. An ExplosiveProjectile target is triggered instead, and no effect packet is sent.
 */
package bf.network;

import java.util.function.Supplier;

import app.combat.WeaponDamageHelper;
import app.projectile.ExplosiveProjectile;
import bf.game.GameManager;
import bf.game.GameSession;
import soldafen.bot.BotEntity;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

public final class InteractPacket {
   /**
    * Maximum distance between sender and target. isWithinRange compares it squared against the
    * squared distance.
    */
   private static final int MAX_RANGE = 400;
   private final int entityId;
   private final boolean secondary;
   private final int slot;
   private final double x;
   private final double y;
   private final double z;
   /**
    * Compared against the server's System.currentTimeMillis(), so it must be in the same epoch
    * milliseconds.
    */
   private final long timestamp;
   private final Direction direction;

   public InteractPacket(int entityId, boolean secondary, int slot, Vec3 pos, long timestamp, Direction direction) {
      this.entityId = entityId;
      this.secondary = secondary;
      this.slot = slot;
      this.x = pos.f_82479_;
      this.y = pos.f_82480_;
      this.z = pos.f_82481_;
      this.timestamp = timestamp;
      this.direction = direction;
   }

   public static void write(InteractPacket packet, FriendlyByteBuf buffer) {
      buffer.writeInt(packet.entityId);
      buffer.writeBoolean(packet.secondary);
      buffer.writeInt(packet.slot);
      buffer.writeDouble(packet.x);
      buffer.writeDouble(packet.y);
      buffer.writeDouble(packet.z);
      buffer.writeLong(packet.timestamp);
      buffer.writeInt(packet.direction.m_122411_());
   }

   public static InteractPacket read(FriendlyByteBuf buffer) {
      return new InteractPacket(
         buffer.readInt(),
         buffer.readBoolean(),
         buffer.readInt(),
         new Vec3(buffer.readDouble(), buffer.readDouble(), buffer.readDouble()),
         buffer.readLong(),
         Direction.values()[buffer.readInt()]
      );
   }

   public static void handle(InteractPacket packet, Supplier<NetworkEvent.Context> context) {
      context.get().enqueueWork(() -> apply(packet, context));
      context.get().setPacketHandled(true);
   }

   public static void apply(InteractPacket packet, Supplier<NetworkEvent.Context> context) {
      ServerPlayer player = context.get().getSender();
      ItemStack handItem = player.m_21120_(InteractionHand.MAIN_HAND);
      Entity target = player.f_19853_.m_6815_(packet.entityId);
      if (target != null && isWithinRange(player, target)) {
         // Example: server time 10,000 and timestamp 9,700 give 300, which is accepted; a
         // timestamp of 10,500 gives -500, which is rejected. The negative bound tolerates a
         // sender clock slightly ahead of the server.
         long latency = System.currentTimeMillis() - packet.timestamp;
         if (latency >= -400L && latency <= 400L) {
            if (target.m_6084_()) {
               if (target instanceof LivingEntity livingEntity) {
                  // Damage is applied before the session lookup and the effect broadcast, so it
                  // lands even when no one receives the effect.
                  WeaponDamageHelper.dealWeaponDamage(player, handItem, livingEntity, packet.secondary, packet.slot);
                  GameSession session = null;
                  // A player target uses the game that player is in, and a bot carries its own
                  // match. Any other living target leaves session null and falls to the level-wide
                  // send.
                  if (target instanceof Player playerCopy) {
                     session = GameManager.getInstance().getGameForPlayer(playerCopy);
                  } else if (target instanceof BotEntity) {
                     session = ((BotEntity)target).getMatch();
                  }

                  // The effect reuses the client-reported position and direction unchanged; only
                  // the damage was decided on the server.
                  InteractEffectPacket effectPacket = new InteractEffectPacket(
                     packet.entityId, packet.secondary, packet.slot, new Vec3(packet.x, packet.y, packet.z), packet.direction
                  );
                  if (session != null) {
                     NetworkHandler.sendToMatch(effectPacket, session);
                  } else {
                     // Not in a game: send to every player in the level
                     for(Player nearby : livingEntity.f_19853_.m_6907_()) {
                        if (nearby instanceof ServerPlayer serverPlayer) {
                           NetworkHandler.sendToPlayer(effectPacket, serverPlayer);
                        }
                     }
                  }
               } else if (target instanceof ExplosiveProjectile projectile) {
                  projectile.trigger();
               }
            }
         }
      }
   }

   private static boolean isWithinRange(Entity source, Entity target) {
      Vec3 from = source.m_20318_(1.0F);
      Vec3 to = target.m_20318_(1.0F);
      double dx = to.f_82479_ - from.f_82479_;
      double dy = to.f_82480_ - from.f_82480_;
      double dz = to.f_82481_ - from.f_82481_;
      // Squared distances avoid a square root. Example: dx 300, dy 0, dz 300 gives 180,000, which
      // is above 160,000, so the target is out of range even though each axis is under 400.
      return dx * dx + dy * dy + dz * dz <= (double)MAX_RANGE * (double)MAX_RANGE;
   }
}
