/*
 * Names the map events a cutscene path can be attached to, each with a lowercase serialized name.
 */
package bf.path;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.util.StringRepresentable;

public enum GameEvent implements StringRepresentable {
    GAME_END("game_end"),
    GAME_START("game_start");

    private static final GameEvent[] VALUES = copyValues();
    /**
     * Keyed by serialized name. byName lowercases its input first, so "GAME_END" and "game_end"
     * both give GAME_END, while unknown or null names give null.
     */
    private static final Map<String, GameEvent> BY_NAME = Arrays.stream(VALUES).collect(Collectors.toMap(event -> event.serializedName, event -> event));
    final String serializedName;

    public String m_7912_() {
        return this.serializedName;
    }

    /**
     * Returns a fresh array on each call, so callers can change it without affecting VALUES.
     */
    public static GameEvent[] copyValues() {
        return values().clone();
    }

    /**
     * Matches the constant name exactly through Enum.valueOf, so unlike byName, "game_end" throws
     * IllegalArgumentException here.
     */
    public static GameEvent fromName(String string) {
        return Enum.valueOf(GameEvent.class, string);
    }

    private GameEvent(String serializedName) {
        this.serializedName = serializedName;
    }

    @Nullable
    public static GameEvent byName(@Nullable String name) {
        return name == null ? null : BY_NAME.get(name.toLowerCase(Locale.ROOT));
    }
}
