package bf.itemshop;

/**
 * One line of the item shop's cart: which offer (category and item id) and how many. Name and
 * price are looked up in ShopManager when shown.
 */
public final class CartItem {
    private final int categoryId;
    private final int itemId;
    private final int quantity;

    public CartItem(int categoryId, int itemId, int quantity) {
        this.categoryId = categoryId;
        this.itemId = itemId;
        this.quantity = quantity;
    }

    public int getCategoryId() {
        return this.categoryId;
    }

    public int getItemId() {
        return this.itemId;
    }

    public int getQuantity() {
        return this.quantity;
    }
}
