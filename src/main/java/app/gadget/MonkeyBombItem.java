package app.gadget;

import bf.entities.MonkeyBombEntity;

import com.cyvovia.soldafen.common.registry.ModEntities;

import javax.annotation.Nonnull;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The monkey bomb.
 */
public class MonkeyBombItem extends GadgetItem {

    public MonkeyBombItem(String name) {
        super(name);
    }

    /**
     * The server sets a monkey bomb down at the player's feet, owned by the player (its blast is
     * credited to them); the stack loses one.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(@Nonnull Level level, @Nonnull Player player, @Nonnull InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.m_5776_()) {
            MonkeyBombEntity bomb = ModEntities.MONKEY_BOMB_ENTITY.get().m_20615_(level);
            bomb.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
            bomb.setOwner(player);
            level.m_7967_(bomb);
        }
        stack.m_41774_(1);
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }
}
