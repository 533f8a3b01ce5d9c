package bf.network;

import bf.sound.EntityTrackingSound;

import com.cyvovia.soldafen.common.registry.ModSounds;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;

/**
 * Plays a named sound on an entity on the client, following it as it moves, such as a bot's voice
 * line sent to its match, at the given pitch.
 */
public final class EntitySoundPacket {
   private final int entityId;
   private final String soundName;
   private final float pitch;

   public EntitySoundPacket(int entityId, String soundName, float pitch) {
      this.entityId = entityId;
      this.soundName = soundName;
      this.pitch = pitch;
   }

   /**
    * A SoundEvent is sent as its registered name; the client looks it up again by that name.
    */
   public EntitySoundPacket(int entityId, SoundEvent sound, float pitch) {
      this(entityId, ModSounds.getNameFromSound(sound), pitch);
   }

   public static void encode(EntitySoundPacket packet, FriendlyByteBuf buf) {
      buf.writeInt(packet.entityId);
      buf.m_130070_(packet.soundName);
      buf.writeFloat(packet.pitch);
   }

   public static EntitySoundPacket decode(FriendlyByteBuf buf) {
      return new EntitySoundPacket(buf.readInt(), buf.m_130136_(32767), buf.readFloat());
   }

   public static void handle(EntitySoundPacket packet, Supplier<NetworkEvent.Context> ctx) {
      ctx.get().enqueueWork(() -> {
         applyOnClient(packet, ctx);
      });
      ctx.get().setPacketHandled(true);
   }

   @OnlyIn(Dist.CLIENT)
   public static void applyOnClient(EntitySoundPacket packet, Supplier<NetworkEvent.Context> ctx) {
      Minecraft minecraft = Minecraft.m_91087_();
      SoundEvent sound = ModSounds.getSoundFromName(packet.soundName);
      // Skipped when the name is unknown, no client world is loaded or no living entity is there.
      if (sound != null && minecraft.f_91073_ != null) {
         Entity entity = minecraft.f_91073_.m_6815_(packet.entityId);
         if (entity instanceof LivingEntity living) {
            minecraft.m_91106_().m_120367_(new EntityTrackingSound(living, sound, packet.pitch));
         }
      }
   }
}
