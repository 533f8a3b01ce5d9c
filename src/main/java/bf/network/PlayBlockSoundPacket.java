/*
 * Tells the client to play a named sound at a block position with a given volume. The SoundEvent
 * constructor turns the sound into its name through ModSounds, and the client turns the name back
 * with getSoundFromName. Only the name, the volume and the BlockPos cross the wire, in that order.
 */
package bf.network;

import com.cyvovia.soldafen.common.registry.ModSounds;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;

public final class PlayBlockSoundPacket {
   private final String soundName;
   private final float volume;
   private final BlockPos position;

   public PlayBlockSoundPacket(String soundName, float volume, BlockPos position) {
      this.soundName = soundName;
      this.volume = volume;
      this.position = position;
   }

   public PlayBlockSoundPacket(SoundEvent sound, float volume, BlockPos position) {
      this(ModSounds.getNameFromSound(sound), volume, position);
   }

   public static void encode(PlayBlockSoundPacket packet, FriendlyByteBuf buf) {
      buf.m_130070_(packet.soundName);
      buf.writeFloat(packet.volume);
      buf.m_130064_(packet.position);
   }

   public static PlayBlockSoundPacket decode(FriendlyByteBuf buf) {
      // Java evaluates the arguments left to right, so the string, the float and the position are
      // read in the order encode wrote them.
      return new PlayBlockSoundPacket(buf.m_130136_(32767), buf.readFloat(), buf.m_130135_());
   }

   public static void handle(PlayBlockSoundPacket packet, Supplier<NetworkEvent.Context> ctx) {
      ctx.get().enqueueWork(() -> {
         applyOnClient(packet, ctx);
      });
      ctx.get().setPacketHandled(true);
   }

   @OnlyIn(Dist.CLIENT)
   public static void applyOnClient(PlayBlockSoundPacket packet, Supplier<NetworkEvent.Context> ctx) {
      Minecraft minecraft = Minecraft.m_91087_();
      SoundEvent sound = ModSounds.getSoundFromName(packet.soundName);
      // Nothing plays if the name lookup yields null or no client level is loaded. Pitch is fixed
      // at 1.0 and the sound goes to the BLOCKS category.
      if (sound != null && minecraft.f_91073_ != null) {
         minecraft.f_91073_.m_104677_(packet.position, sound, SoundSource.BLOCKS, packet.volume, 1.0F, false);
      }

   }
}
