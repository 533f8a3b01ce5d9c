/*
 * Lists the skin groups for bot models. Each lower-case name is a texture folder, and each ordinal
 * is the value BotEntity keeps as its skin index.
 */
package soldafen.bot;

public enum Ethnicity {
    CAUCASIAN("caucasian"),
    BLACK("black"),
    ASIAN("asian");

    private final String name;

    Ethnicity(String name) {
        this.name = name;
    }

    public static Ethnicity[] getValues() {
        return values().clone();
    }

    /**
     * Matches constant names such as "BLACK", not the lower-case names.
     */
    public static Ethnicity fromString(String value) {
        return Enum.valueOf(Ethnicity.class, value);
    }

    public String getName() {
        return this.name;
    }
}
