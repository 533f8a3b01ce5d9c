package app.gadget;

/**
 * The monkey bomb.
 */
public class MonkeyBombItem extends GadgetItem {

    public MonkeyBombItem(String name) {
        super(name);
    }
}
