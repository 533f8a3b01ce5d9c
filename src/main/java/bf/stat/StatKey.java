package bf.stat;

/**
 * Names one stat of a player or a team. Player stats are kept in the player's stat compound of a
 * game under {@link #getKey()}.
 */
public class StatKey {
    private final String key;

    public StatKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return this.key;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StatKey other && other.key.equals(this.key);
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public String toString() {
        return this.key;
    }
}
