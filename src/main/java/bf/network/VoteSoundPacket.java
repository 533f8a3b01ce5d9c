/*
 * Server-to-client notice that a player cast a vote, carrying the vote type and the voter's UUID.
 * The type is decoded with the same bounds-checked lookup as VotePacket, defaulting to YES. On the
 * client, a type with no icon is ignored. Otherwise, apply stores the type as the voter's waypoint
 * in PlayerDataCache, and if the voter exists in the client level, it plays the type's sound at
 * their position.
 */
package bf.network;

import java.util.UUID;
import java.util.function.Supplier;

import bf.point.KillEvent;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;

public final class VoteSoundPacket {
   private final KillEvent type;
   private final UUID playerId;

   public VoteSoundPacket(KillEvent type, UUID playerId) {
      this.type = type;
      this.playerId = playerId;
   }

   public static void write(VoteSoundPacket packet, FriendlyByteBuf buffer) {
      buffer.writeInt(packet.type.ordinal());
      // The UUID follows the type, and read must take the type int first and the UUID second.
      buffer.m_130077_(packet.playerId);
   }

   public static VoteSoundPacket read(FriendlyByteBuf buffer) {
      KillEvent[] eventTypes = KillEvent.getValues();
      int index = buffer.readInt();
      KillEvent type = KillEvent.YES;
      if (index >= 0 && index < eventTypes.length) {
         type = eventTypes[index];
      }

      return new VoteSoundPacket(type, buffer.m_130259_());
   }

   public static void handle(VoteSoundPacket packet, Supplier<NetworkEvent.Context> context) {
      context.get().enqueueWork(() -> apply(packet, context));
      context.get().setPacketHandled(true);
   }

   @OnlyIn(Dist.CLIENT)
   public static void apply(VoteSoundPacket packet, Supplier<NetworkEvent.Context> context) {
      // A null icon skips both the waypoint and the sound.
      if (packet.type.getIcon() != null) {
         // The waypoint is set even if the voter is not present in the client level; only the
         // sound needs the entity.
         PlayerDataCache.getPlayerData(packet.playerId).setWaypoint(packet.type);
         Minecraft minecraft = Minecraft.m_91087_();
         if (minecraft.f_91073_ != null) {
            Player player = minecraft.f_91073_.m_46003_(packet.playerId);
            if (player != null) {
               Vec3 pos = player.m_20318_(1.0F);
               SoundManager manager = minecraft.m_91106_();
               SoundEvent sound = packet.type.getSound();
               // The sound plays in the PLAYERS category with volume 12.0F and pitch 2.0F, at the
               // voter's m_20318_(1.0F) position.
               manager.m_120367_(
                  new SimpleSoundInstance(
                     sound, SoundSource.PLAYERS, 12.0F, 2.0F, minecraft.f_91073_.m_213780_(), pos.f_82479_, pos.f_82480_, pos.f_82481_
                  )
               );
            }
         }
      }
   }
}
