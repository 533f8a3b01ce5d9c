/*
 * Static integer constants for player bounds, a player count and round ticks.
 */
package app.game.config;

public class GameLimits {
    public static final int MIN_PLAYERS = 2;
    public static final int PLAYER_COUNT = 10;
    public static final int ROUND_TICKS = 20;
    public static final int MAX_PLAYERS = 35;
}
