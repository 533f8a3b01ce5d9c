/*
 * Describes a key loadout item that only sets the KEY type and marks itself previewable and
 * tradable. CrateItem refers to such keys by their id.
 */
package app.armory;

import com.cyvovia.bflib.cloud.item.ItemType;

import bf.loadout.LoadoutItem;

public final class KeyItem extends LoadoutItem {
    public KeyItem(final int id, final String displayName, final String author) {
        super(id, displayName, author);
        this.setItemType(ItemType.KEY);
        this.markPreviewable();
        this.markTradable();
    }
}
