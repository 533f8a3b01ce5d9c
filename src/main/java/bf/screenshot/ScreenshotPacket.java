package bf.screenshot;

import com.cyvovia.soldafen.SoldaFen;

import io.netty.buffer.ByteBuf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * One slice of a client's screenshot (a PNG) for the server. A screenshot is sent as
 * {@code count} packets in order of {@code index}; once the server holds every slice of a
 * player's screenshot it writes the PNG to the mod folder's "screenshots" directory.
 */
public final class ScreenshotPacket {
    /** 10 MB of image in slices of at most 32762 bytes, as the uploader sends at most. */
    private static final int MAX_PARTS = 321;
    /** The slices received so far, per player. */
    private static final Map<UUID, byte[][]> PENDING = new ConcurrentHashMap<>();

    private final int count;
    private final int index;
    private final byte[] data;

    public ScreenshotPacket(int count, int index, ByteBuf slice) {
        this(count, index, toBytes(slice));
    }

    private ScreenshotPacket(int count, int index, byte[] data) {
        this.count = count;
        this.index = index;
        this.data = data;
    }

    private static byte[] toBytes(ByteBuf slice) {
        byte[] bytes = new byte[slice.readableBytes()];
        slice.getBytes(slice.readerIndex(), bytes);
        return bytes;
    }

    /**
     * Three var-ints and the bytes: with the channel's one index byte, 6 bytes beside the slice.
     */
    public static void write(ScreenshotPacket packet, FriendlyByteBuf buffer) {
        buffer.m_130130_(packet.count);
        buffer.m_130130_(packet.index);
        buffer.m_130087_(packet.data);
    }

    public static ScreenshotPacket read(FriendlyByteBuf buffer) {
        return new ScreenshotPacket(buffer.m_130242_(), buffer.m_130242_(), buffer.m_130052_());
    }

    public static void handle(ScreenshotPacket packet, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> apply(packet, context));
        context.get().setPacketHandled(true);
    }

    /**
     * Keeps the slice; a slice of another count starts the player's screenshot over, and one out
     * of range is dropped. The last missing slice completes the screenshot.
     */
    public static void apply(ScreenshotPacket packet, Supplier<NetworkEvent.Context> context) {
        ServerPlayer player = context.get().getSender();
        if (player == null || packet.count <= 0 || packet.count > MAX_PARTS || packet.index < 0 || packet.index >= packet.count) {
            return;
        }

        byte[][] parts = PENDING.compute(player.m_20148_(), (uuid, old) -> old != null && old.length == packet.count ? old : new byte[packet.count][]);
        parts[packet.index] = packet.data;
        for (byte[] part : parts) {
            if (part == null) {
                return;
            }
        }

        PENDING.remove(player.m_20148_());
        try {
            ByteArrayOutputStream image = new ByteArrayOutputStream();
            for (byte[] part : parts) {
                image.write(part);
            }
            Path folder = Path.of(SoldaFen.FOLDER_LOCATION, "screenshots");
            Files.createDirectories(folder);
            Path file = folder.resolve(player.m_6302_() + "-" + System.currentTimeMillis() + ".png");
            Files.write(file, image.toByteArray());
            SoldaFen.log("Saved the screenshot of %s to %s", player.m_6302_(), file);
        } catch (IOException e) {
            SoldaFen.logError("Could not save the screenshot of %s: %s", player.m_6302_(), e.getMessage());
        }
    }
}
