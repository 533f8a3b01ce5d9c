package app.maps;

import bf.game.GameSession;

import game.teamdeathmatch.TeamDeathmatchMode;

import it.unimi.dsi.fastutil.objects.Object2ObjectMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.Locale;

/**
 * The playable modes. Each has the id that game files, parties and matchmaking name it by, and
 * its session class, which the game manager makes by reflection (see {@link #GAME_CLASSES}).
 */
public enum GameModes {
    TEAM_DEATHMATCH("tdm", "Team Deathmatch", TeamDeathmatchMode.class),
    DOMINATION("dom", "Domination", app.game.teams.Domination.class),
    ZOMBIES("zombies", "Zombies", app.game.config.Match.class),
    TROUBLE_TOWN("ttt", "Trouble Town", app.game.command.Game.class),
    SURVIVAL_GAMES("sg", "Survival Games", evrivio.EvriVioMode.class),
    DEATHMATCH("ffa", "Deathmatch", app.gamemode.tdm.ServerGame.class);

    /**
     * The mode a new party searches for.
     */
    public static final GameModes DEFAULT = TEAM_DEATHMATCH;

    /**
     * Mode ids (lower case) to the session classes; every class has a no-argument constructor.
     */
    public static final Object2ObjectMap<String, Class<? extends GameSession<?, ?, ?, ?>>> GAME_CLASSES = new Object2ObjectOpenHashMap<>();

    static {
        for (GameModes mode : values()) {
            GAME_CLASSES.put(mode.id, mode.sessionClass);
        }
    }

    private final String id;
    private final String name;
    private final Class<? extends GameSession<?, ?, ?, ?>> sessionClass;

    GameModes(String id, String name, Class<? extends GameSession<?, ?, ?, ?>> sessionClass) {
        this.id = id;
        this.name = name;
        this.sessionClass = sessionClass;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    /**
     * The maps the mode is played on: every defined map.
     */
    public ObjectList<MapDefinition> getMaps() {
        return new ObjectArrayList<>(MapDefinition.mapsByName.values());
    }

    /**
     * The mode of an id or display name, ignoring case; null when none matches.
     */
    public static GameModes fromName(String name) {
        if (name == null) return null;
        for (GameModes mode : values()) {
            if (mode.id.equals(name.toLowerCase(Locale.ROOT)) || mode.name.equalsIgnoreCase(name)) return mode;
        }
        return null;
    }

    /**
     * Like {@link #fromName}, but falls back to {@link #DEFAULT}.
     */
    public static GameModes byName(String name) {
        GameModes mode = fromName(name);
        return mode != null ? mode : DEFAULT;
    }
}
