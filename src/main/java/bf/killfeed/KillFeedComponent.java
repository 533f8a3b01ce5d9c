package bf.killfeed;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;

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
