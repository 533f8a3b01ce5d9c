/*
 * Holds an item id and looks it up in LoadoutItem.ITEMS_BY_ID on each resolve call.
 */
package bf.loadout;

public final class ItemReference {
    private final int id;

    public ItemReference(int id) {
        this.id = id;
    }

    public LoadoutItem resolve() {
        return LoadoutItem.ITEMS_BY_ID.get(id);
    }
}
