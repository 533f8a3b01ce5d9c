package bf.textpanel;

/**
 * The kinds of scoreboard a menu tab ranks.
 */
public final class StatCategory {
    private StatCategory() {
    }

    public enum Type {
        /** Single players, by their cloud score. */
        PLAYER;

        /** The heading of the ranking's name column. */
        public String getTranslationKey() {
            return "bf.screen.menu.scoreboard.category." + this.name().toLowerCase(java.util.Locale.ROOT);
        }
    }
}
