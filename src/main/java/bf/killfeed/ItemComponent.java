package bf.killfeed;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;

/**
 * The weapon of a kill, shown as its item.
 */
public record ItemComponent(ItemStack item) implements KillFeedComponent {
    public static final int TYPE = 1;

    @Override
    public int getType() {
        return TYPE;
    }

    @Override
    public void write(FriendlyByteBuf buffer) {
        buffer.m_130055_(this.item);
    }
}
