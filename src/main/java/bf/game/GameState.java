/*
 * Lists the four phases a game can be in; fromString throws on any unknown name.
 */
package bf.game;

public enum GameState {
    IDLE,
    PRE_GAME,
    GAME,
    POST_GAME;

    public static GameState[] getValues() {
        return GameState.values().clone();
    }

    public static GameState fromString(String string) {
        return GameState.valueOf(GameState.class, string);
    }
}
