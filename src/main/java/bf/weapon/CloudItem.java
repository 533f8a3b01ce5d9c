/*
 * Item whose tooltip gets one extra grey translated disclaimer line after the lines the inherited
 * item supplies.
 */
package bf.weapon;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class CloudItem extends RegisteredItem {

	public CloudItem(String name) {
		super(name);
	}

	@Override
	public void m_7373_(@Nonnull ItemStack stack, @Nullable Level level, @Nonnull List<Component> tooltip, @Nonnull TooltipFlag context) {
		// Called first so the inherited lines stay above the disclaimer.
		super.m_7373_(stack, level, tooltip, context);

		tooltip.add(Component.m_237115_("item.bf.cloud.disclaimer").m_130940_(ChatFormatting.GRAY));
	}
}
