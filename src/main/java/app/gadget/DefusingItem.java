package app.gadget;

import bf.network.BombDefusePacket;
import bf.network.NetworkHandler;

import javax.annotation.Nonnull;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The defuse kit, carried by the side that defuses the bomb. Used, the client asks the server to
 * disarm the bombs of the player's game within reach (BombDefusePacket); the kit is kept.
 */
public class DefusingItem extends GadgetItem {

    public DefusingItem(String name) {
        super(name);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(@Nonnull Level level, @Nonnull Player player, @Nonnull InteractionHand hand) {
        if (level.m_5776_()) {
            NetworkHandler.sendToServer(new BombDefusePacket());
        }
        return super.m_7203_(level, player, hand);
    }
}
