/*
 * Has the client build a local corpse for a player entity, given that player's id and a
 * damage-source string. The client finds the player and creates a CorpseEntity from the registered
 * type. It sets the owner and name, and chooses pose, motion and bleeding from words in the
 * source. It then copies the player's position and rotations, trims one old corpse when over a
 * limit, and registers the new corpse through ClientEntities.
 */
package bf.network;

import com.cyvovia.soldafen.common.registry.ModEntities;

import java.util.function.Supplier;

import bf.entities.CorpseEntity;
import bf.util.ClientEntities;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;

public final class SpawnCorpsePacket {
   private final int entityId;
   private final String damageSource;

   public SpawnCorpsePacket(int entityId, String damageSource) {
      this.entityId = entityId;
      this.damageSource = damageSource;
   }

   public static void encode(SpawnCorpsePacket packet, FriendlyByteBuf buf) {
      buf.writeInt(packet.entityId);
      buf.m_130070_(packet.damageSource);
   }

   public static SpawnCorpsePacket decode(FriendlyByteBuf buf) {
      return new SpawnCorpsePacket(buf.readInt(), buf.m_130136_(32767));
   }

   public static void handle(SpawnCorpsePacket packet, Supplier<NetworkEvent.Context> ctx) {
      ctx.get().enqueueWork(() -> {
         spawnCorpseOnClient(packet, ctx);
      });
      ctx.get().setPacketHandled(true);
   }

   @OnlyIn(Dist.CLIENT)
   public static void spawnCorpseOnClient(SpawnCorpsePacket packet, Supplier<NetworkEvent.Context> ctx) {
      Minecraft minecraft = Minecraft.m_91087_();
      if (minecraft.f_91073_ != null) {
         Entity entity = minecraft.f_91073_.m_6815_(packet.entityId);
         // Ids that are unknown on this client, or that belong to a non-player entity, are
         // dropped.
         if (!(entity instanceof Player)) {
            return;
         }

         Player player = (Player) entity;
         CorpseEntity corpse = (CorpseEntity)((EntityType)ModEntities.DEAD_CORPSE_ENTITY.get()).m_20615_(minecraft.f_91073_);
         if (corpse == null) {
            return;
         }

         corpse.setOwnerId(player.m_20148_());
         corpse.setCorpseName(packet.damageSource);
         // Explosive sources get a random pose and a push. The two horizontal parts fall in
         // (-0.25, 0.25) and the upward part in [0.8, 1.2).
         if (packet.damageSource.equals("bfgrenade") || packet.damageSource.equals("bfbomb") || packet.damageSource.contains("explosion")) {
            corpse.randomizePose();
            corpse.m_20334_((Math.random() < 0.5D ? -0.25F : 0.25F) * Math.random(), 0.800000011920929D + 0.4000000059604645D * Math.random(), (Math.random() < 0.5D ? -0.25F : 0.25F) * Math.random());
         }

         // This check is separate from the explosive one, so a source containing words from both
         // gets both effects.
         if (packet.damageSource.contains("fire") || packet.damageSource.contains("burned")) {
            corpse.startBleeding();
         }

         corpse.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146909_(), player.m_146908_());
         corpse.m_146926_(player.m_146909_());
         corpse.m_146922_(player.m_146908_());
         Iterable<Entity> entities = minecraft.f_91073_.m_104735_();
         int corpseCount = 0;

         // The count is taken before the new corpse is added, so it covers existing corpses only.
         for (Entity other : entities) {
            if (other instanceof CorpseEntity) {
               ++corpseCount;
            }
         }

         // Over the limit: remove the corpse with the highest tick count
         if (corpseCount > (Minecraft.m_91405_() ? 60 : 30)) {
            // With the limit at 30 and 31 corpses present, one is removed and the new corpse
            // brings the count back to 31; at most one goes per packet. The limit is 60 when
            // Minecraft.m_91405_() is true.
            CorpseEntity oldest = null;

            for (Entity other : entities) {
               if (other instanceof CorpseEntity) {
                  CorpseEntity candidate = (CorpseEntity)other;
                  if (oldest == null || candidate.f_19797_ > oldest.f_19797_) {
                     oldest = candidate;
                  }
               }
            }

            if (oldest != null) {
               oldest.m_146870_();
            }
         }

         // Added last, after trimming, so the new corpse is never the one removed.
         ClientEntities.addClientEntity(corpse, minecraft.f_91073_);
      }
   }
}
