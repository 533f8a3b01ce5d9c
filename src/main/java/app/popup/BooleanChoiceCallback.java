package app.popup;

/**
 * Callback interface for boolean choice responses.
 * <p>
 * This interface is used to handle the response when a user selects yes/no or enable/disable.
 */
public interface BooleanChoiceCallback {

    /**
     * Called when a choice is made.
     * @param index A user-defined index for identifying the choice prompt.
     * @param choice The boolean response (true for yes/enabled, false for no/disabled).
     */
    void onChoice(final int index, final boolean choice);
}
