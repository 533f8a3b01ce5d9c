package app.gadget;

/**
 * A flag held up in both arms; the two flags differ only by id.
 */
public class ArmPoseItem extends GadgetItem {

    public ArmPoseItem(String name) {
        super(name);
    }
}
