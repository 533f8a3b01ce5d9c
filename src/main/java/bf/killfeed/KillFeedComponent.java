package bf.killfeed;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;

/**
 * One part of a kill-feed line (a name, the weapon, a tag, the distance), written to and read
 * from the kill-feed packet.
 */
public interface KillFeedComponent {

    /**
     * The kind, written before the part so the reader knows which part follows.
     */
    int getType();

    void write(FriendlyByteBuf buffer);

    /**
     * The part's width on screen.
     */
    int getWidth(Minecraft minecraft);

    /**
     * Draws the part from its left edge x.
     */
    void render(Minecraft minecraft, PoseStack poseStack, double x, double y);

    /**
     * A part shown as its text.
     */
    interface Text extends KillFeedComponent {
        Component text();

        @Override
        default int getWidth(Minecraft minecraft) {
            return minecraft.f_91062_.m_92852_(this.text());
        }

        @Override
        default void render(Minecraft minecraft, PoseStack poseStack, double x, double y) {
            GuiDraw.drawText(minecraft, poseStack, this.text(), x, y);
        }
    }

    static KillFeedComponent read(FriendlyByteBuf buffer) {
        return switch (buffer.readInt()) {
            case NameComponent.TYPE -> new NameComponent(buffer.m_130238_());
            case ItemComponent.TYPE -> new ItemComponent(buffer.m_130267_());
            case DistanceComponent.TYPE -> new DistanceComponent(buffer.m_130238_());
            case KillTag.TYPE -> new KillTag(buffer.m_130136_(32767));
            default -> throw new IllegalArgumentException("Unknown kill-feed part");
        };
    }
}
