package client.tick;

import java.util.Locale;

/**
 * Helpers of the anti-cheat checks: their phases and the operating system they run on.
 */
public final class CheckUtils {

    public enum CheckPhase {
        /** Once, when the client starts. */
        STARTUP,
        /** On every client tick. */
        RUNTIME,
        /** Both at startup and on every tick. */
        ALL;

        public boolean runsAtStartup() {
            return this != RUNTIME;
        }

        public boolean runsAtRuntime() {
            return this != STARTUP;
        }
    }

    public enum OperatingSystem {
        WINDOWS,
        MAC,
        LINUX,
        SOLARIS,
        UNKNOWN
    }

    private CheckUtils() {
    }

    /** From the "os.name" property. */
    public static OperatingSystem getOperatingSystem() {
        String name = System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
        if (name.contains("win")) {
            return OperatingSystem.WINDOWS;
        }
        if (name.contains("mac")) {
            return OperatingSystem.MAC;
        }
        if (name.contains("sunos") || name.contains("solaris")) {
            return OperatingSystem.SOLARIS;
        }
        if (name.contains("linux") || name.contains("unix")) {
            return OperatingSystem.LINUX;
        }
        return OperatingSystem.UNKNOWN;
    }
}
