/*
 * Ships a FloatingText from server to client field by field, and on the client hands the rebuilt
 * object to the active game's GameHud through addTimer. write and read must list the same twelve
 * values in the same order and with the same types, because the buffer carries no field names.
 */
package bf.network;

import java.util.function.Supplier;

import bf.game.FloatingText;
import bf.game.GameHud;
import bf.game.GameManager;
import bf.game.GameSession;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;

public final class MatchInfoMessage {
    private final FloatingText info;

    public MatchInfoMessage(FloatingText floatingText) {
        this.info = floatingText;
    }

    public static void write(MatchInfoMessage message, FriendlyByteBuf buf) {
        // The text goes first, through m_130083_, and comes back through m_130238_. After it
        // follow six doubles, two ints, one float and two booleans, a fixed 62 bytes.
        buf.m_130083_(message.info.text);
        buf.writeDouble(message.info.lifetime);
        buf.writeDouble(message.info.scale);
        buf.writeInt(message.info.tick);
        buf.writeDouble(message.info.posX);
        buf.writeDouble(message.info.posY);
        buf.writeDouble(message.info.velocityX);
        buf.writeDouble(message.info.velocityY);
        buf.writeFloat(message.info.opacity);
        buf.writeInt(message.info.colorIndex);
        buf.writeBoolean(message.info.useOffsetX);
        buf.writeBoolean(message.info.useOffsetY);
    }

    public static MatchInfoMessage read(FriendlyByteBuf buf) {
        Component component = buf.m_130238_();
        // The object is built from the component alone, and every other field is then overwritten
        // from the buffer, so whatever the constructor gives those fields is replaced.
        FloatingText floatingText = new FloatingText(component);
        floatingText.lifetime = buf.readDouble();
        floatingText.scale = buf.readDouble();
        floatingText.tick = buf.readInt();
        floatingText.posX = buf.readDouble();
        floatingText.posY = buf.readDouble();
        floatingText.velocityX = buf.readDouble();
        floatingText.velocityY = buf.readDouble();
        floatingText.opacity = buf.readFloat();
        floatingText.colorIndex = buf.readInt();
        floatingText.useOffsetX = buf.readBoolean();
        floatingText.useOffsetY = buf.readBoolean();
        return new MatchInfoMessage(floatingText);
    }

    public static void handle(MatchInfoMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        // Receiving this with no game running is not an error: the message is still marked handled
        // and the queued work simply returns.
        contextSupplier.get().enqueueWork(() -> handleClient(message, contextSupplier));
        contextSupplier.get().setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    public static void handleClient(MatchInfoMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        // Text that arrives while no game (or one without a HUD) is active is discarded.
        GameSession session = GameManager.getInstance().getCurrentGame();
        if (session == null || !(session.getHud() instanceof GameHud hud)) {
            return;
        }

        hud.addTimer(message.info);
    }
}
