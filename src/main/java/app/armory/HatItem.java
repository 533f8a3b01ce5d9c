/*
 * Describes a hat loadout item with no extra state or rendering. It only sets the HAT type and
 * adds the author under a BOLD heading to the tooltip.
 */
package app.armory;

import com.cyvovia.bflib.cloud.item.ItemType;

import it.unimi.dsi.fastutil.objects.ObjectList;

import bf.loadout.ArmoryContext;
import bf.loadout.LoadoutItem;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public final class HatItem extends LoadoutItem {
    public HatItem(final int id, final String displayName, final String author) {
        super(id, displayName, author);
        this.setItemType(ItemType.HAT);
    }

    @Override
    public void addTooltip(final Minecraft mc, final ArmoryContext context, final ObjectList<Component> components, final int maxWidth) {
        super.addTooltip(mc, context, components, maxWidth);

        // Both components are built before any is added, so the separator, the heading and the
        // GRAY author line go into the list together, after the base tooltip.
        final MutableComponent authorMessage = Component.m_237115_("bf.message.author").m_130940_(ChatFormatting.BOLD);
        final MutableComponent authorComponent = Component.m_237113_(this.author).m_130940_(ChatFormatting.GRAY);

        components.add(Component.m_237119_());
        components.add(authorMessage);
        components.add(authorComponent);
    }
}
