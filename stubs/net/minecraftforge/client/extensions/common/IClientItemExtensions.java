// Stand-in for Forge's client item extensions: what an item gives the client through Item.initializeClient (here its custom item renderer), asked for once per item.
package net.minecraftforge.client.extensions.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface IClientItemExtensions {
    IClientItemExtensions DEFAULT = new IClientItemExtensions() {
    };

    /** The renderer of an item drawn by code; null for items drawn from their model. */
    default BlockEntityWithoutLevelRenderer getCustomRenderer() {
        return null;
    }

    /** The extensions the item gave in initializeClient (Forge asks once, when the item is made). */
    static IClientItemExtensions of(Item item) {
        return Holder.BY_ITEM.computeIfAbsent(item, key -> {
            IClientItemExtensions[] given = {DEFAULT};
            key.initializeClient(extensions -> given[0] = extensions);
            return given[0];
        });
    }

    static IClientItemExtensions of(ItemStack stack) {
        return of(stack.m_41720_());
    }

    final class Holder {
        private static final Map<Item, IClientItemExtensions> BY_ITEM = new ConcurrentHashMap<>();

        private Holder() {
        }
    }
}
