package bf.overlay2;

/**
 * The in-game menu's wait: client ticks until the menu may be used again. The client tick counts
 * it down to zero.
 */
public final class CooldownTimers {

    public static int ticks = 0;
}
