package bf.network;

import app.gadget.AirStrikeItem;
import bf.artillery.ArtilleryProjectile;

import com.cyvovia.soldafen.common.player.PlayerData;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import com.cyvovia.soldafen.common.registry.ModEntities;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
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

   public static void handle(AirStrikePacket packet, Supplier<NetworkEvent.Context> context) {
      context.get().enqueueWork(() -> strike(context.get().getSender(), packet.type, packet.pos));
      context.get().setPacketHandled(true);
   }

   /**
    * Brings the type's artillery shells down onto the top of the block, scattered within as many
    * blocks of its middle as the strike has shells beyond the first (a single shell lands on the
    * middle). A block beyond the designator's reach (AirStrikeItem.STRIKE_RANGE from the eye, as
    * both senders aim, and a block more for its middle) is refused. A restricted type is refused
    * to a player who is not warm, and spends the warmth.
    */
   static void strike(ServerPlayer player, AirStrikeType type, BlockPos pos) {
      if (player == null || !Vec3.m_82512_(pos).m_82509_(player.m_146892_(), AirStrikeItem.STRIKE_RANGE + 1.0)) {
         return;
      }
      if (type.isRestricted()) {
         PlayerData data = PlayerDataCache.getPlayerData(player);
         if (!data.isWarm()) {
            return;
         }
         data.setWarmth(0);
      }
      Level level = player.f_19853_;
      RandomSource random = level.f_46441_;
      Vec3 spot = Vec3.m_82539_(pos.m_7494_());
      double spread = type.getShells() - 1;
      for (int i = 0; i < type.getShells(); i++) {
         ArtilleryProjectile shell = ModEntities.ARTILLERY_SHELL_ENTITY.get().m_20615_(level);
         shell.dropOn(player, spot.m_82520_((random.m_188500_() * 2.0 - 1.0) * spread, 0.0, (random.m_188500_() * 2.0 - 1.0) * spread));
         level.m_7967_(shell);
      }
   }
}
