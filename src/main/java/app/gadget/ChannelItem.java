package app.gadget;

import bf.weapon.GunDisplayInfo;

import javax.annotation.Nonnull;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A gadget that is channelled: using it plays its sound and starts a channel of getFireRate()
 * ticks, shown with its animated icon (getFrameCount() frames) and its name. Its display values
 * (GunDisplayInfo) carry the channel's values, not a gun's.
 */
public abstract class ChannelItem extends GadgetItem implements GunDisplayInfo {

    public ChannelItem(String name) {
        super(name);
    }

    /**
     * Whether the player may start the channel with this stack now.
     */
    public abstract boolean canUse(Level level, Player player, ChannelItem item, ItemStack itemStack);

    public abstract int getFrameCount();

    public abstract SoundEvent getSound();

    /**
     * One channel per use.
     */
    @Override
    public int getMagazineSize() {
        return 1;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(@Nonnull Level level, @Nonnull Player player, @Nonnull InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!this.canUse(level, player, this, stack)) {
            return InteractionResultHolder.m_19098_(stack);
        }
        level.m_5594_(null, player.m_20183_(), this.getSound(), SoundSource.PLAYERS, 1.0F, 1.0F);
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }
}
