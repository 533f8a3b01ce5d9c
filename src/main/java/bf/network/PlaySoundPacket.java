/*
 * Asks the client to play a sound by name with a volume and a pitch, not tied to a position. The
 * two-argument constructors default the pitch to 1.0. The SoundEvent forms store the name from
 * ModSounds.getNameFromSound, so encode writes only a string and two floats.
 */
package bf.network;

import com.cyvovia.soldafen.common.registry.ModSounds;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;

public final class PlaySoundPacket {
   private final String soundName;
   private final float volume;
   private final float pitch;

   public PlaySoundPacket(String soundName, float volume) {
      this(soundName, volume, 1.0F);
   }

   /**
    * Goes through the three-argument SoundEvent constructor, so the name lookup happens in one
    * place.
    */
   public PlaySoundPacket(SoundEvent sound, float volume) {
      this(sound, volume, 1.0F);
   }

   public PlaySoundPacket(String soundName, float volume, float pitch) {
      this.soundName = soundName;
      this.volume = volume;
      this.pitch = pitch;
   }

   public PlaySoundPacket(SoundEvent sound, float volume, float pitch) {
      this.soundName = ModSounds.getNameFromSound(sound);
      this.volume = volume;
      this.pitch = pitch;
   }

   public static void encode(PlaySoundPacket packet, FriendlyByteBuf buf) {
      buf.m_130070_(packet.soundName);
      buf.writeFloat(packet.volume);
      buf.writeFloat(packet.pitch);
   }

   /**
    * The first float read is the volume and the second is the pitch, matching the order in encode.
    */
   public static PlaySoundPacket decode(FriendlyByteBuf buf) {
      return new PlaySoundPacket(buf.m_130136_(32767), buf.readFloat(), buf.readFloat());
   }

   public static void handle(PlaySoundPacket packet, Supplier<NetworkEvent.Context> ctx) {
      ctx.get().enqueueWork(() -> {
         applyOnClient(packet, ctx);
      });
      ctx.get().setPacketHandled(true);
   }

   @OnlyIn(Dist.CLIENT)
   public static void applyOnClient(PlaySoundPacket packet, Supplier<NetworkEvent.Context> ctx) {
      // If the name does not map back to a SoundEvent, the packet is ignored.
      SoundEvent soundEvent = ModSounds.getSoundFromName(packet.soundName);
      if (soundEvent != null) {
         Minecraft minecraft = Minecraft.m_91087_();
         minecraft.m_91106_().m_120367_(SimpleSoundInstance.m_119755_(soundEvent, packet.pitch, packet.volume));
      }

   }
}
