/*
 * Describes a nametag loadout item that only sets the NAMETAG type and marks itself previewable
 * and collectible. The class is not final.
 */
package app.armory;

import com.cyvovia.bflib.cloud.item.ItemType;

import bf.loadout.LoadoutItem;

public class NametagItem extends LoadoutItem {
    public NametagItem(final int id, final String displayName, final String author) {
        super(id, displayName, author);
        this.setItemType(ItemType.NAMETAG);
        this.markPreviewable();
        this.markCollectible();
    }
}
