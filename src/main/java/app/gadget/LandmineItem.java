package app.gadget;

/**
 * The landmine.
 */
public class LandmineItem extends GadgetItem {

    public LandmineItem(String name) {
        super(name);
    }
}
