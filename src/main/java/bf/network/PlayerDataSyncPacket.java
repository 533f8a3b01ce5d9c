package bf.network;

import com.cyvovia.soldafen.common.player.PlayerData;
import com.cyvovia.soldafen.common.player.PlayerDataCache;

import io.netty.buffer.Unpooled;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;

/**
 * Carries one player's data to clients: the player's UUID, then the fields PlayerData.encode
 * writes. The client decodes them into its cached copy for that player.
 */
public final class PlayerDataSyncPacket {
   private final UUID playerId;
   private final byte[] data;

   public PlayerDataSyncPacket(PlayerData playerData) {
      this.playerId = playerData.getPlayerId();
      FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
      playerData.encode(buf);
      this.data = new byte[buf.readableBytes()];
      buf.readBytes(this.data);
   }

   private PlayerDataSyncPacket(UUID playerId, byte[] data) {
      this.playerId = playerId;
      this.data = data;
   }

   public static void write(PlayerDataSyncPacket packet, FriendlyByteBuf buf) {
      buf.m_130077_(packet.playerId);
      buf.writeBytes(packet.data);
   }

   public static PlayerDataSyncPacket read(FriendlyByteBuf buf) {
      UUID playerId = buf.m_130259_();
      byte[] data = new byte[buf.readableBytes()];
      buf.readBytes(data);
      return new PlayerDataSyncPacket(playerId, data);
   }

   public static void handle(PlayerDataSyncPacket packet, Supplier<NetworkEvent.Context> context) {
      context.get().enqueueWork(() -> apply(packet, context));
      context.get().setPacketHandled(true);
   }

   @OnlyIn(Dist.CLIENT)
   public static void apply(PlayerDataSyncPacket packet, Supplier<NetworkEvent.Context> context) {
      PlayerDataCache.getPlayerData(packet.playerId).decode(new FriendlyByteBuf(Unpooled.wrappedBuffer(packet.data)));
   }
}
