package bf.killfeed;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;

/**
 * A plain text part of a kill-feed line: the distance of a long kill, or the "+" before an
 * assistant's name.
 */
public record DistanceComponent(Component text) implements KillFeedComponent.Text {
    public static final int TYPE = 2;

    @Override
    public int getType() {
        return TYPE;
    }

    @Override
    public void write(FriendlyByteBuf buffer) {
        buffer.m_130083_(this.text);
    }
}
