package bf.grenade;

import com.cyvovia.soldafen.common.registry.ModEntities;

import bf.entity.DeployableEntity;
import bf.weapon.RegisteredItem;

import javax.annotation.Nonnull;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A grenade the player throws with a right click. Used as it is for the frag grenades; the other
 * grenades override which entity is thrown and its type.
 */
public class DeployableItem extends RegisteredItem {

    /**
     * Throwing strength handed to Launchable.throwBy: 2.5 gives a speed of one block per tick.
     */
    public static final double THROW_STRENGTH = 2.5;

    public DeployableItem(String name) {
        super(name);
    }

    /**
     * A new, not yet thrown entity of this grenade for the level.
     */
    protected DeployableEntity createEntity(Level level) {
        return ModEntities.FRAG_GRENADE_ENTITY.get().m_20615_(level);
    }

    public DeployableType getType() {
        return DeployableType.FRAG;
    }

    /**
     * The server throws one entity from the player's eyes and the stack loses one grenade; the
     * client only answers with success.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(@Nonnull Level level, @Nonnull Player player, @Nonnull InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.m_5776_()) {
            DeployableEntity entity = this.createEntity(level);
            entity.setType(this.getType());
            entity.throwBy(player, THROW_STRENGTH, stack, 0.0F, 0.0F);
            level.m_7967_(entity);
        }
        stack.m_41774_(1);
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }
}
