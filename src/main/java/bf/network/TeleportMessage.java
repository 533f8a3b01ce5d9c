/*
 * Sends an optional SpawnPoint to the client. A leading boolean says whether one follows; if it
 * does, three doubles and two floats come next, and read rebuilds the SpawnPoint from them or
 * leaves it null. On the client a present snapshot moves the local player to its coordinates and
 * may become the cached anchor.
 */
package bf.network;

import java.util.function.Supplier;

import bf.point.SpawnPoint;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;

public final class TeleportMessage {
    private final SpawnPoint snapshot;

    public TeleportMessage(SpawnPoint rotationSnapshot) {
        this.snapshot = rotationSnapshot;
    }

    public static void write(TeleportMessage message, FriendlyByteBuf buf) {
        // With a null snapshot only the flag is written, 1 byte; otherwise the record is 1 + 24 +
        // 8 = 33 bytes.
        buf.writeBoolean(message.snapshot != null);
        if (message.snapshot != null) {
            buf.writeDouble(message.snapshot.f_82479_);
            buf.writeDouble(message.snapshot.f_82480_);
            buf.writeDouble(message.snapshot.f_82481_);
            buf.writeFloat(message.snapshot.rotation.f_82470_);
            buf.writeFloat(message.snapshot.rotation.f_82471_);
        }
    }

    public static TeleportMessage read(FriendlyByteBuf buf) {
        boolean hasSnapshot = buf.readBoolean();
        SpawnPoint snapshot = null;
        if (hasSnapshot) {
            // The five reads run left to right in the order write emitted them, three doubles and
            // then the two rotation floats, so reordering either side swaps values without any
            // error.
            snapshot = new SpawnPoint(buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readFloat(), buf.readFloat());
        }

        return new TeleportMessage(snapshot);
    }

    public static void handle(TeleportMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        contextSupplier.get().enqueueWork(() -> handleClient(message, contextSupplier));
        contextSupplier.get().setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    public static void handleClient(TeleportMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer player = minecraft.f_91074_;
        // With no local player the whole message is dropped, including the cache update below.
        if (player == null) {
            return;
        }

        boolean willRespawn = message.snapshot != null;
        // The cached has-spawn-point flag is updated only on a client level without a local
        // server. A null snapshot then clears it.
        if (player.f_19853_.m_5776_() && !minecraft.m_91091_()) {
            PlayerDataCache.getPlayerData(minecraft).setActive(willRespawn);
        }

        if (willRespawn) {
            player.m_6021_(message.snapshot.f_82479_, message.snapshot.f_82480_, message.snapshot.f_82481_);
            // The player is always moved, but setAnchor runs only when m_21223_() is above zero;
            // at 0 the position changes and the cached anchor keeps its old value.
            if (player.m_21223_() > 0) {
                PlayerDataCache.getPlayerData(minecraft).setAnchor(message.snapshot);
            }
        }
    }
}
