package app.gadget;

/**
 * The medical bag.
 */
public class MedicalBagItem extends GadgetItem {

    public MedicalBagItem(String name) {
        super(name);
    }
}
