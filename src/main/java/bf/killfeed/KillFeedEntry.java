package bf.killfeed;

/**
 * Immutable killer/victim name pair, stored exactly as passed.
 */
public final class KillFeedEntry {
    private final String killer;
    private final String victim;

    public KillFeedEntry(String killer, String victim) {
        this.killer = killer;
        this.victim = victim;
    }

    public String getKiller() {
        return killer;
    }

    public String getVictim() {
        return victim;
    }
}
