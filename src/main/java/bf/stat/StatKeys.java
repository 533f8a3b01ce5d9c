package bf.stat;

/**
 * The stats that games keep for players and teams.
 */
public final class StatKeys {
    public static final StatKey SCORE = new StatKey("score");
    public static final StatKey KILLS = new StatKey("kills");
    public static final StatKey DEATHS = new StatKey("deaths");
    public static final StatKey ASSISTS = new StatKey("assists");
    public static final StatKey HEADSHOTS = new StatKey("headshots");
    public static final StatKey KILL_STREAK = new StatKey("killStreak");
    public static final StatKey DEATH_STREAK = new StatKey("deathStreak");
    public static final StatKey BOT_KILLS = new StatKey("botKills");
    public static final StatKey BOT_KILL_STREAK = new StatKey("botKillStreak");
    public static final StatKey GUNNER_KILLS = new StatKey("gunnerKills");
    public static final StatKey GUNNER_KILL_STREAK = new StatKey("gunnerKillStreak");
    public static final StatKey VEHICLES_DESTROYED = new StatKey("vehiclesDestroyed");
    public static final StatKey FIRST_BLOODS = new StatKey("firstBloods");
    public static final StatKey FIRST_BLOOD_BONUS = new StatKey("firstBloodBonus");
    /** Ticks of spawn protection left. */
    public static final StatKey SPAWN_PROTECTION = new StatKey("spawnProtection");
    /** Name of the class (loadout) the player picked. */
    public static final StatKey SELECTED_CLASS = new StatKey("selectedClass");
    public static final StatKey SELECTED_UNIFORM = new StatKey("selectedUniform");
    public static final StatKey UNIFORM = new StatKey("uniform");
    /** Name of the player's team. */
    public static final StatKey TEAM = new StatKey("team");
    /** Name of the team the player was in before the last switch. */
    public static final StatKey LAST_TEAM = new StatKey("lastTeam");
    public static final StatKey TIME_PLAYED = new StatKey("timePlayed");
    public static final StatKey DEAD = new StatKey("dead");
    public static final StatKey RANKING = new StatKey("ranking");
    public static final StatKey TICKETS = new StatKey("tickets");

    private StatKeys() {
    }
}
