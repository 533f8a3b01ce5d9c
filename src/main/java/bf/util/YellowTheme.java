package bf.util;

import app.util.UpdateChecker;

/**
 * The menus' yellow theme (yellow sparks over the top bar): it goes with the top bar's yellow
 * update notice, so it is active while a newer version is available.
 */
public final class YellowTheme {
    private YellowTheme() {
    }

    public static boolean isActive() {
        return UpdateChecker.isUpdateAvailable();
    }
}
