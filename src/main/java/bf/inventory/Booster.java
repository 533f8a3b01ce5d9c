package bf.inventory;

import com.cyvovia.bflib.fds.tag.FDSTagCompound;

/**
 * A booster the player has active, as the cloud's profile lists it: its name (e.g. "emeralds x2"),
 * the minutes it still runs and the minutes it runs in all.
 */
public final class Booster {
    public final String name;
    public final int remaining;
    public final int duration;

    public Booster(String name, int remaining, int duration) {
        this.name = name;
        this.remaining = remaining;
        this.duration = duration;
    }

    /**
     * Reads a booster from its profile entry ("name", "remaining", "duration").
     */
    public static Booster readFrom(FDSTagCompound tag) {
        return new Booster(tag.getString("name"), tag.getInteger("remaining"), tag.getInteger("duration"));
    }
}
