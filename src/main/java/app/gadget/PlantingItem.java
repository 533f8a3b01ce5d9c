package app.gadget;

/**
 * The bomb, carried by the side that plants it.
 */
public class PlantingItem extends GadgetItem {

    public PlantingItem(String name) {
        super(name);
    }
}
