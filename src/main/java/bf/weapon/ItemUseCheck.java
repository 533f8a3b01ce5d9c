package bf.weapon;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Checks whether an item can be used and supplies a value for an item stack.
 */
public interface ItemUseCheck {

	/**
	 * Both methods take the stack, so results can differ between stacks of one item.
	 */
	boolean canUse(Player player, ItemStack stack);

	double getValue(ItemStack stack);
}
