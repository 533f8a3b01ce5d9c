package bf.shop;

import bf.loadout.ArmoryContext;

/**
 * One offer of the item shop: an armory item (shown by its catalogue id) sold for a price, at most
 * {@link #getMaxQuantity()} at a time.
 */
public final class ShopItem {
    private final int id;
    private final String name;
    private final String description;
    private final int price;
    private final int maxQuantity;
    private final int previewItemId;

    public ShopItem(int id, String name, String description, int price, int maxQuantity, int previewItemId) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.price = price;
        this.maxQuantity = maxQuantity;
        this.previewItemId = previewItemId;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getDescription() {
        return this.description;
    }

    /** The price of one. */
    public int getPrice() {
        return this.price;
    }

    /** The most that one cart line may hold. */
    public int getMaxQuantity() {
        return this.maxQuantity;
    }

    /** The armory catalogue id of the item shown for the offer. */
    public int getPreviewItemId() {
        return this.previewItemId;
    }

    /** The shown item as a stack not owned by anyone. */
    public ArmoryContext getDisplayItem() {
        return new ArmoryContext("-fake-", this.previewItemId);
    }
}
