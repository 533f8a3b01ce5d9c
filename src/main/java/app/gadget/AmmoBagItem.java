package app.gadget;

/**
 * The ammunition bag.
 */
public class AmmoBagItem extends GadgetItem {

    public AmmoBagItem(String name) {
        super(name);
    }
}
