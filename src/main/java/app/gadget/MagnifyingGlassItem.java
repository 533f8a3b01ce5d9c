package app.gadget;

/**
 * The magnifying glass.
 */
public class MagnifyingGlassItem extends GadgetItem {

    public MagnifyingGlassItem(String name) {
        super(name);
    }
}
