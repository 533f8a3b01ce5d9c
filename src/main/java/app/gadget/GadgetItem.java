package app.gadget;

import bf.weapon.RegisteredItem;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Base of the equipment gadgets (radio, medical and ammo bags, bomb, defuse kit, ...). A loadout
 * keeps gadget stacks when it refills the throwables.
 */
public class GadgetItem extends RegisteredItem {

    public GadgetItem(String name) {
        super(name);
    }

    /**
     * The entity this gadget puts down when the player uses it on the server, made for that
     * player; null when it puts nothing down (now or ever).
     */
    @Nullable
    protected Entity deploy(Level level, Player player) {
        return null;
    }

    /**
     * A gadget with an entity puts it down at the player's feet, facing the player's way, and the
     * stack loses one; one without keeps the plain item use.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(@Nonnull Level level, @Nonnull Player player, @Nonnull InteractionHand hand) {
        Entity entity = level.m_5776_() ? null : this.deploy(level, player);
        if (entity == null) {
            return super.m_7203_(level, player, hand);
        }
        ItemStack stack = player.m_21120_(hand);
        entity.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
        entity.m_146922_(player.m_146908_());
        level.m_7967_(entity);
        stack.m_41774_(1);
        return InteractionResultHolder.m_19092_(stack, false);
    }
}
