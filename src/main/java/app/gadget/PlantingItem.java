package app.gadget;

import bf.game.GameManager;
import bf.game.GameSession;

import com.cyvovia.soldafen.common.registry.ModEntities;

import game.bomb.TimedBomb;

import javax.annotation.Nonnull;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The bomb, carried by the side that plants it. Used in a game, it plants a timed bomb (the entity
 * BombEntityRenderer draws with this item) at the player's feet, set up with the game and the
 * player; the stack loses one. Outside a game nothing happens.
 */
public class PlantingItem extends GadgetItem {

    public PlantingItem(String name) {
        super(name);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(@Nonnull Level level, @Nonnull Player player, @Nonnull InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        GameSession<?, ?, ?, ?> game = GameManager.getInstance().getGameForPlayer(player);
        if (game == null) {
            return InteractionResultHolder.m_19098_(stack);
        }
        if (!level.m_5776_()) {
            TimedBomb bomb = ModEntities.TIMED_BOMB_ENTITY.get().m_20615_(level);
            bomb.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
            bomb.setUp(game, player);
            level.m_7967_(bomb);
        }
        stack.m_41774_(1);
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }
}
