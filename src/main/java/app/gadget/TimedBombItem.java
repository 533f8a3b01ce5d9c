package app.gadget;

/**
 * The timed bomb.
 */
public class TimedBombItem extends GadgetItem {

    public TimedBombItem(String name) {
        super(name);
    }
}
