/*
 * Loadout slot for one item category that holds a single item uuid, saved in a tag as the category
 * ordinal and the uuid. ArmorLoadout overrides the uuid handling and reuses the tag and FDS
 * read/write methods.
 */
package bf.loadout;

import com.cyvovia.bflib.cloud.item.ItemType;
import com.cyvovia.bflib.fds.IFDSObject;
import com.cyvovia.bflib.fds.tag.FDSBase;
import com.cyvovia.bflib.fds.tag.FDSTagCompound;

public class LoadoutEntry implements IFDSObject<FDSTagCompound>, bf.inventory.InventoryItem {
    private final ItemType category;
    private String uuid;

    public LoadoutEntry(ItemType category) {
        this.category = category;
    }

    public ItemType getCategory() {
        return category;
    }

    /**
     * The argument is ignored; every lookup returns the one uuid.
     */
    public String getUuidFor(String itemId) {
        return uuid;
    }

    public void setUuidFor(String itemId, LoadoutItem slot) {
        // Only itemId is kept, as the uuid.
        this.uuid = itemId;
    }

    public void readFromTag(FDSTagCompound tag) {
        uuid = tag.getString("uuid");
    }

    public void writeToTag(FDSTagCompound tag) {
        // The category is stored as its ordinal, so reordering ItemType changes what stored
        // numbers mean. readFromTag does not read it back, because the constructor fixes the
        // category.
        tag.setInteger("cat", category.ordinal());
        tag.setString("uuid", uuid);
    }

    @Override
    public void writeToFDS(FDSBase fdsBase) {
        // The cast requires a compound tag; any other FDSBase throws ClassCastException.
        writeToTag((FDSTagCompound) fdsBase);
    }

    @Override
    public void readFromFDS(FDSBase fdsBase) {
        readFromTag((FDSTagCompound) fdsBase);
    }

    /** Equipped once the cloud's defaults name a stack for it. */
    @Override
    public boolean isEquipped() {
        return uuid != null && !uuid.isEmpty();
    }
}
