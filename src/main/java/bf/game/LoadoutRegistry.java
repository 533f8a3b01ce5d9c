package bf.game;

import bf.point.Loadout;

import it.unimi.dsi.fastutil.objects.ObjectList;

/**
 * The loadouts (classes) a game's teams pick from: each team's army brings its own. After a pick
 * the list is locked for {@link #lockTicks} ticks, so one click does not pick twice.
 */
public class LoadoutRegistry {
    private final GameSession<?, ?, ?, ?> game;
    /** Ticks the pick stays locked; counted down by {@link #tick()}. */
    public int lockTicks = 0;

    public LoadoutRegistry(GameSession<?, ?, ?, ?> game) {
        this.game = game;
    }

    /**
     * The loadouts of the team's army in this game (none while the game has no armies set).
     */
    public ObjectList<Loadout> getLoadouts(Team2 team) {
        app.maps.MapEnvironment environment = team.getEnvironment(this.game);
        return environment == null ? it.unimi.dsi.fastutil.objects.ObjectLists.emptyList() : environment.loadouts;
    }

    public boolean isLocked() {
        return this.lockTicks > 0;
    }

    public void tick() {
        if (this.lockTicks > 0) this.lockTicks--;
    }
}
