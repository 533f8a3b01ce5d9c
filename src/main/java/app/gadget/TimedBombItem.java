package app.gadget;

/**
 * The timed bomb (trouble-town's jihad bomb): planted as the bomb is, a TimedBomb that goes off
 * when the game's fuse runs out.
 */
public class TimedBombItem extends PlantingItem {

    public TimedBombItem(String name) {
        super(name);
    }
}
