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
 * A player's in-game data (state, equipment, slots, score ...) for the clients: the server's
 * {@link PlayerData} encoded, decoded into the client's copy of that player's data.
 */
public final class PlayerDataSyncPacket {
    private final UUID playerId;
    private final byte[] data;

    public PlayerDataSyncPacket(PlayerData playerData) {
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        playerData.encode(buffer);
        this.playerId = playerData.getPlayerId();
        this.data = new byte[buffer.readableBytes()];
        buffer.readBytes(this.data);
    }

    private PlayerDataSyncPacket(UUID playerId, byte[] data) {
        this.playerId = playerId;
        this.data = data;
    }

    public static void write(PlayerDataSyncPacket packet, FriendlyByteBuf buffer) {
        buffer.m_130077_(packet.playerId);
        buffer.m_130087_(packet.data);
    }

    public static PlayerDataSyncPacket read(FriendlyByteBuf buffer) {
        return new PlayerDataSyncPacket(buffer.m_130259_(), buffer.m_130052_());
    }

    public static void handle(PlayerDataSyncPacket packet, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> apply(packet));
        context.get().setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    private static void apply(PlayerDataSyncPacket packet) {
        PlayerDataCache.getPlayerData(packet.playerId).decode(new FriendlyByteBuf(Unpooled.wrappedBuffer(packet.data)));
    }
}
