/*
 * Describes a crate loadout item, a tradable item that needs a key item, identified by id, and
 * holds two drop lists. addDrop and addDropId fill the lists in a chainable way: every added item
 * enters guaranteedDrops once and randomDrops once per rarity point. The tooltip and getKeyItem
 * resolve the key through getItemById at call time, and selecting the crate opens a CrateWidget.
 */
package app.armory;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import bf.loadout.ArmoryContext;
import bf.loadout.ItemReference;
import bf.loadout.LoadoutItem;

import bf.screen.CrateWidget;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public final class CrateItem extends LoadoutItem {
    /**
     * Holds only the key's id. The key item is looked up on each use, so an id with no registered
     * item is not caught at construction.
     */
    public final int keyId;

    /**
     * Acts as a weighted pool: an item added with rarity 3 appears three times. Both lists are
     * public and reassignable.
     */
    public ObjectList<ItemReference> randomDrops;
    public ObjectList<ItemReference> guaranteedDrops;

    public CrateItem(final int id, final String displayName, final String author, final int keyId) {
        super(id, displayName, author);
        this.randomDrops = new ObjectArrayList<>();
        this.guaranteedDrops = new ObjectArrayList<>();
        this.keyId = keyId;
        this.markTradable();
    }

    public CrateItem(final int id, final String displayName, final String author, final LoadoutItem key) {
        // Takes the key's id immediately, so this constructor requires a non-null key.
        this(id, displayName, author, key.getId());
    }

    @Override
    public void addTooltip(final Minecraft mc, final ArmoryContext context, final ObjectList<Component> components, final int maxWidth) {
        super.addTooltip(mc, context, components, maxWidth);
        components.add(Component.m_237119_());

        final MutableComponent tryLuckTitle = Component.m_237115_("bf.message.try.luck");
        components.add(tryLuckTitle);
        components.add(Component.m_237119_());

        final MutableComponent keyTitle = Component.m_237115_("bf.message.required.key").m_130940_(ChatFormatting.BOLD);
        components.add(keyTitle);

        // Resolves the key at tooltip time, after the try-luck line and the BOLD required-key
        // heading.
        final MutableComponent keyName = Component.m_237113_(getItemById(this.keyId).getName());
        components.add(keyName);
    }

    /**
     * Adding the same item twice gives it two guaranteed entries and doubles its random weight,
     * because nothing removes duplicates. A rarity of 0 or below adds only the guaranteed entry.
     */
    public CrateItem addDrop(final LoadoutItem item, final int rarity) {
        this.guaranteedDrops.add(new ItemReference(item.getId()));
        for (int i = 0; i < rarity; ++i) {
            this.randomDrops.add(new ItemReference(item.getId()));
        }
        return this;
    }

    /**
     * Same as addDrop but by raw id, so drops can be registered before or without the LoadoutItem
     * object.
     */
    public CrateItem addDropId(final int id, final int rarity) {
        this.guaranteedDrops.add(new ItemReference(id));
        for (int i = 0; i < rarity; ++i) {
            this.randomDrops.add(new ItemReference(id));
        }
        return this;
    }

    public LoadoutItem getKeyItem() {
        return getItemById(this.keyId);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public Screen createScreen(final Screen previousScreen, final int width, final int height, final ArmoryContext context) {
        return new CrateWidget(previousScreen, width + 2, height + 2, 80, 12, context);
    }
}
