package app.gadget;

/**
 * The medical syringe.
 */
public class MedicalSyringeItem extends GadgetItem {

    public MedicalSyringeItem(String name) {
        super(name);
    }
}
