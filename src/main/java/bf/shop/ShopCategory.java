package bf.shop;

import it.unimi.dsi.fastutil.ints.Int2ObjectLinkedOpenHashMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

/**
 * A row of the item shop's catalogue: its offers by id, in the order they were added.
 */
public final class ShopCategory {
    private final int id;
    private final String name;
    private final String description;
    private final Int2ObjectMap<ShopItem> items = new Int2ObjectLinkedOpenHashMap<>();

    public ShopCategory(int id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }

    public ShopCategory addItem(ShopItem item) {
        this.items.put(item.getId(), item);
        return this;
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

    public Int2ObjectMap<ShopItem> getItems() {
        return this.items;
    }
}
