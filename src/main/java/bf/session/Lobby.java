package bf.session;

/**
 * The lobby of a game: whether new players may still come in, and whether the players stay for
 * the next match (a persistent game) or are sent off once the match is over (a matchmaking game).
 */
public class Lobby {
    private final boolean persistent;
    private boolean closed = false;

    /**
     * @param persistent whether the game keeps its players from one match to the next
     */
    public Lobby(boolean persistent) {
        this.persistent = persistent;
    }

    /**
     * Stops new players from joining (the match is ending).
     */
    public void close() {
        this.closed = true;
    }

    /**
     * Lets players join again (a new match begins).
     */
    public void open() {
        this.closed = false;
        this.searching = false;
    }

    public boolean isClosed() {
        return this.closed;
    }

    public boolean isPersistent() {
        return this.persistent;
    }

    private boolean searching = false;

    /**
     * Starts looking for the players' next match (the last seconds of a post-game).
     */
    public void startSearch() {
        this.searching = true;
    }

    public boolean isSearching() {
        return this.searching;
    }

    /**
     * Whether the players have a next match to stay for: a persistent game keeps them, a
     * matchmaking game sends them off.
     */
    public boolean isReady() {
        return this.persistent;
    }
}
