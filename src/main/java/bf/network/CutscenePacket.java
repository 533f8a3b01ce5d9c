/*
 * Sends a camera path to the client for playback. On write, the path saves itself into a tag
 * compound named "cutscene", NetworkHandler serializes that tag, and the result goes out as a byte
 * array. Read reverses each step and rebuilds the path with Path.fromTag. On the client, apply
 * loads the path into the client manager's camera path.
 */
package bf.network;

import com.cyvovia.bflib.fds.tag.FDSTagCompound;
import com.cyvovia.soldafen.client.ClientManager;

import java.util.function.Supplier;

import bf.path.Path;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;

public final class CutscenePacket {
   private final Path cutscene;

   public CutscenePacket(Path cutscene) {
      this.cutscene = cutscene;
   }

   public static void write(CutscenePacket packet, FriendlyByteBuf buffer) {
      FDSTagCompound tag = new FDSTagCompound("cutscene");
      packet.cutscene.save(tag);
      buffer.m_130087_(NetworkHandler.serialize(tag));
   }

   public static CutscenePacket read(FriendlyByteBuf buffer) {
      // The cast assumes the bytes were produced by write; a payload that deserializes to another
      // type throws ClassCastException here.
      FDSTagCompound tag = (FDSTagCompound)NetworkHandler.deserialize(buffer.m_130052_());
      return new CutscenePacket(Path.fromTag(tag));
   }

   public static void handle(CutscenePacket packet, Supplier<NetworkEvent.Context> context) {
      context.get().enqueueWork(() -> apply(packet, context));
      context.get().setPacketHandled(true);
   }

   @OnlyIn(Dist.CLIENT)
   public static void apply(CutscenePacket packet, Supplier<NetworkEvent.Context> context) {
      ClientManager.getInstance().getCameraPath().load(packet.cutscene);
   }
}
