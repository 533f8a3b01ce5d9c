package app.game.command;

import net.minecraft.ChatFormatting;

/**
 * The role a player is dealt for a trouble-town round. Traitors kill the others; the detective
 * leads the innocents.
 */
public enum Role {
    INNOCENT(0, "Innocent", ChatFormatting.GREEN),
    TRAITOR(1, "Traitor", ChatFormatting.RED),
    DETECTIVE(2, "Detective", ChatFormatting.BLUE);

    private final int value;
    private final String displayName;
    private final ChatFormatting color;

    Role(int value, String displayName, ChatFormatting color) {
        this.value = value;
        this.displayName = displayName;
        this.color = color;
    }

    /**
     * The number that stands for the role (saved, sent, carried by items).
     */
    public int getValue() {
        return this.value;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public ChatFormatting getColor() {
        return this.color;
    }
}
