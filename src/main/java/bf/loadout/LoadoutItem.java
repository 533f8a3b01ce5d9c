package bf.loadout;

import com.cyvovia.bflib.cloud.item.ItemType;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

/**
 * One entry of the armory's item catalogue (a gun skin, armor, card, coin, ...). Every item made
 * is registered by its id in {@link #ITEMS_BY_ID}, which is how owned stacks
 * ({@link ArmoryContext}) and synced equipment resolve their ids. The flags say what the armory
 * offers for it: a free item belongs to everyone and is never held as an owned stack.
 */
public class LoadoutItem {
    /** The catalogue: every item made, by id. A later item with the same id replaces the earlier one. */
    public static final Int2ObjectMap<LoadoutItem> ITEMS_BY_ID = new Int2ObjectOpenHashMap<>();
    /** The same catalogue, under the name the player data's sync reads it by. */
    public static final Int2ObjectMap<LoadoutItem> itemsById = ITEMS_BY_ID;

    protected final int id;
    protected final String displayName;
    protected final String author;
    private ItemType itemType = ItemType.ALL;
    private boolean free;
    private boolean tradable;
    private boolean previewable;
    private boolean collectible;

    public LoadoutItem(int id, String displayName, String author) {
        this.id = id;
        this.displayName = displayName;
        this.author = author;
        ITEMS_BY_ID.put(id, this);
    }

    /** The catalogue item with this id, or null. */
    public static LoadoutItem getItemById(int id) {
        return ITEMS_BY_ID.get(id);
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.displayName;
    }

    public String getAuthor() {
        return this.author;
    }

    public ItemType getItemType() {
        return this.itemType;
    }

    protected void setItemType(ItemType itemType) {
        this.itemType = itemType;
    }

    public boolean isFree() {
        return this.free;
    }

    protected void markFree() {
        this.free = true;
    }

    public boolean isTradeable() {
        return this.tradable;
    }

    protected void markTradable() {
        this.tradable = true;
    }

    public boolean isPreviewable() {
        return this.previewable;
    }

    protected void markPreviewable() {
        this.previewable = true;
    }

    /** Collectibles are shown once however many stacks of them are owned. */
    public boolean isGroupable() {
        return this.collectible;
    }

    protected void markCollectible() {
        this.collectible = true;
    }
}
