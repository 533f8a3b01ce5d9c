// Stand-in for Forge's player interaction events: the result a cancelled interaction returns.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Cancelable;

public class PlayerInteractEvent extends PlayerEvent {
    private final InteractionHand hand;
    private InteractionResult cancellationResult = InteractionResult.PASS;

    public PlayerInteractEvent(Player player, InteractionHand hand) {
        super(player);
        this.hand = hand;
    }

    public InteractionHand getHand() {
        return hand;
    }

    public void setCancellationResult(InteractionResult result) {
        this.cancellationResult = result;
    }

    public InteractionResult getCancellationResult() {
        return cancellationResult;
    }

    /** The player uses the item in a hand. */
    @Cancelable
    public static class RightClickItem extends PlayerInteractEvent {
        public RightClickItem(Player player, InteractionHand hand) {
            super(player, hand);
        }
    }

    /** The player right-clicks a block at a position. */
    @Cancelable
    public static class RightClickBlock extends PlayerInteractEvent {
        private final net.minecraft.core.BlockPos pos;

        public RightClickBlock(Player player, InteractionHand hand, net.minecraft.core.BlockPos pos) {
            super(player, hand);
            this.pos = pos;
        }

        public net.minecraft.core.BlockPos getPos() {
            return pos;
        }

        public net.minecraft.world.level.Level getLevel() {
            return getEntity().f_19853_;
        }
    }
}
