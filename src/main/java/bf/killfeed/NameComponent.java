package bf.killfeed;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;

/**
 * A name in a kill-feed line (killer, assistant, victim), in its team's style.
 */
public record NameComponent(Component name) implements KillFeedComponent.Text {
    public static final int TYPE = 0;

    @Override
    public int getType() {
        return TYPE;
    }

    @Override
    public Component text() {
        return this.name;
    }

    @Override
    public void write(FriendlyByteBuf buffer) {
        buffer.m_130083_(this.name);
    }
}
