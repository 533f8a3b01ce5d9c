package bf.util;

/**
 * The menus' yellow theme: while it is on, menu particles (sparks) are drawn yellow. The red theme
 * (ClientManager.isRedThemeActive) wins over it.
 */
public final class YellowTheme {
    private static boolean active;

    private YellowTheme() {
    }

    public static boolean isActive() {
        return active;
    }

    public static void setActive(boolean active) {
        YellowTheme.active = active;
    }
}
