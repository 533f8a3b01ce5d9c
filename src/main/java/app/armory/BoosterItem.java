/*
 * Describes a booster loadout item that can be traded, previewed and collected. Its tooltip adds a
 * wrapped info line that embeds the booster's name. It opens a BoosterWidget screen when the item
 * is selected.
 */
package app.armory;

import com.cyvovia.bflib.cloud.item.ItemType;

import com.cyvovia.soldafen.client.gui.TextUtil;

import it.unimi.dsi.fastutil.objects.ObjectList;

import bf.loadout.ArmoryContext;
import bf.loadout.LoadoutItem;

import bf.screen.BoosterWidget;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public final class BoosterItem extends LoadoutItem {
    public BoosterItem(final int id, final String displayName, final String author) {
        super(id, displayName, author);
        this.setItemType(ItemType.BOOSTER);
        // These three flags plus the BOOSTER type are this item's whole setup; unlike ArmorItem2,
        // no extra state is stored.
        this.markTradable();
        this.markPreviewable();
        this.markCollectible();
    }

    @Override
    public void addTooltip(final Minecraft mc, final ArmoryContext context, final ObjectList<Component> components, final int maxWidth) {
        super.addTooltip(mc, context, components, maxWidth);
        components.add(Component.m_237119_());

        // The name is wrapped in GREEN and then RESET, so any text the translation puts after the
        // name goes back to normal formatting.
        final String info = I18n.m_118938_("bf.screen.armory.booster.info", ChatFormatting.GREEN + this.getName() + ChatFormatting.RESET);
        // Wrapping to maxWidth turns one long string into several lines, and each line becomes its
        // own component, in order.
        TextUtil.wrapText(mc, info, maxWidth).forEach(s -> components.add(Component.m_237113_(s)));
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public Screen createScreen(final Screen previousScreen, final int width, final int height, final ArmoryContext context) {
        // Uses the same argument pattern as the cape, coin and crate widgets: the given width and
        // height each plus 2, then the fixed values 80 and 12.
        return new BoosterWidget(previousScreen, width + 2, height + 2, 80, 12, context);
    }
}
