package bf.weapon;

/**
 * The acid ball, registered as an item so it has an id and a model; it has no use of its own.
 */
public class AcidBallItem extends RegisteredItem {

    public AcidBallItem(String name) {
        super(name);
    }
}
