package bf.network;

import bf.game.GameHud;
import bf.game.GameManager;
import bf.game.GameSession;
import bf.killfeed.KillFeedEntry;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;

/**
 * A kill-feed line for the players of a game; the client adds it to its current game's HUD.
 */
public final class KillFeedEntryPacket {
    private final KillFeedEntry entry;

    public KillFeedEntryPacket(KillFeedEntry entry) {
        this.entry = entry;
    }

    public static void write(KillFeedEntryPacket packet, FriendlyByteBuf buffer) {
        packet.entry.write(buffer);
    }

    public static KillFeedEntryPacket read(FriendlyByteBuf buffer) {
        return new KillFeedEntryPacket(KillFeedEntry.read(buffer));
    }

    public static void handle(KillFeedEntryPacket packet, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> apply(packet));
        context.get().setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    private static void apply(KillFeedEntryPacket packet) {
        GameSession<?, ?, ?, ?> game = GameManager.getInstance().getCurrentGame();
        if (game != null && game.getHud() instanceof GameHud<?> hud) {
            hud.addKillFeedEntry(packet.entry);
        }
    }
}
