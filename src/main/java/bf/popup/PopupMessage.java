package bf.popup;

import bf.game.GameHud;
import bf.game.GameManager;
import bf.game.GameSession;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;

/**
 * A short text popped up in the middle of a player's screen ("First blood", "Long shot"), shown
 * for a number of ticks. Sent from the server; the client's HUD of the current game shows it.
 */
public class PopupMessage {
    private final Component message;
    private final int duration;
    private int ticksLeft;

    public PopupMessage(Component message, int duration) {
        this.message = message;
        this.duration = duration;
        this.ticksLeft = duration;
    }

    /**
     * Counts one tick down.
     *
     * @return true once the popup has run out
     */
    public boolean tick() {
        return --this.ticksLeft <= 0;
    }

    /**
     * Draws the text centred on x.
     */
    @OnlyIn(Dist.CLIENT)
    public void render(net.minecraft.client.Minecraft minecraft, com.mojang.blaze3d.vertex.PoseStack poseStack, double x, double y) {
        com.cyvovia.soldafen.client.gui.GuiDraw.drawCenteredText(minecraft, poseStack, this.message, x, y);
    }

    public static void write(PopupMessage packet, FriendlyByteBuf buffer) {
        buffer.m_130083_(packet.message);
        buffer.writeInt(packet.duration);
    }

    public static PopupMessage read(FriendlyByteBuf buffer) {
        return new PopupMessage(buffer.m_130238_(), buffer.readInt());
    }

    public static void handle(PopupMessage packet, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> apply(packet));
        context.get().setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    private static void apply(PopupMessage packet) {
        GameSession<?, ?, ?, ?> game = GameManager.getInstance().getCurrentGame();
        if (game != null && game.getHud() instanceof GameHud<?> hud) {
            hud.addNotification(packet);
        }
    }
}
