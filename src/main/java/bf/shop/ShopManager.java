package bf.shop;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

/**
 * The item shop's catalogue on the client: its categories in order, each found by its id.
 */
public final class ShopManager {
    private static final ShopManager INSTANCE = new ShopManager();
    private final ObjectList<ShopCategory> categories = new ObjectArrayList<>();

    private ShopManager() {
    }

    public static ShopManager getInstance() {
        return INSTANCE;
    }

    public ObjectList<ShopCategory> getCategories() {
        return this.categories;
    }

    /** The category of that id, or null. */
    public ShopCategory getCategory(int id) {
        for (ShopCategory category : this.categories) {
            if (category.getId() == id) {
                return category;
            }
        }
        return null;
    }

    /** Adds a category; one of the same id is replaced in its place. */
    public void addCategory(ShopCategory category) {
        for (int i = 0; i < this.categories.size(); i++) {
            if (this.categories.get(i).getId() == category.getId()) {
                this.categories.set(i, category);
                return;
            }
        }
        this.categories.add(category);
    }

    public void clear() {
        this.categories.clear();
    }
}
