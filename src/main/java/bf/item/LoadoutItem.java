package bf.item;

import bf.stat.StatKey;

/**
 * A marker a game keeps per player under its name, as a count: a point gives it once (a loadout
 * handed out, a sound heard) and reads it back so it does not do so again.
 */
public final class LoadoutItem extends StatKey {

    public LoadoutItem(String name) {
        super(name);
    }
}
