package bf.network;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;
import soldafen.event.AbilityTypes.AirStrikeType;

/**
 * A client's request for an air strike of the chosen type at a block, from the designator item
 * or the radio screen.
 */
public final class AirStrikePacket {
   private final AirStrikeType type;
   private final BlockPos pos;

   public AirStrikePacket(AirStrikeType type, BlockPos pos) {
      this.type = type;
      this.pos = pos;
   }

   public static void write(AirStrikePacket packet, FriendlyByteBuf buffer) {
      buffer.writeInt(packet.type.ordinal());
      buffer.m_130064_(packet.pos);
   }

   public static AirStrikePacket read(FriendlyByteBuf buffer) {
      return new AirStrikePacket(AirStrikeType.values()[buffer.readInt()], buffer.m_130135_());
   }

   /**
    * The mod has no server-side air strike to launch, so the request is left marked as not
    * handled.
    */
   public static void handle(AirStrikePacket packet, Supplier<NetworkEvent.Context> context) {
      context.get().setPacketHandled(false);
   }
}
