package app.gadget;

/**
 * The defuse kit, carried by the side that defuses the bomb.
 */
public class DefusingItem extends GadgetItem {

    public DefusingItem(String name) {
        super(name);
    }
}
