/*
 * Base item: each instance is built with the generic item group and an argument of 1, then puts
 * itself into ModItems.ITEMS_TREE under its name.
 */
package bf.weapon;

import com.cyvovia.soldafen.common.registry.ModItemGroups;
import com.cyvovia.soldafen.common.registry.ModItems;

import net.minecraft.world.item.Item;

public class RegisteredItem extends Item {

	public RegisteredItem(String name) {
		super(new Item.Properties().m_41491_(ModItemGroups.GENERIC).m_41487_(1));
		ModItems.ITEMS_TREE.put(name, this);
	}
}
