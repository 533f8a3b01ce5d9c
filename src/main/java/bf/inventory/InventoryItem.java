package bf.inventory;

/**
 * An item of the player's cloud profile that may be equipped (worn in the menus, where it makes
 * the player card sparkle).
 */
public interface InventoryItem {
    boolean isEquipped();
}
