// Stand-in for Minecraft's Util: the platform that opens links, which records them instead of starting a browser.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Util {
    private static final List<String> OPENED = Collections.synchronizedList(new ArrayList<>());

    /** getPlatform */
    public static OS m_137581_() {
        return OS.UNKNOWN;
    }

    /** The links opened so far, oldest first. */
    public static List<String> getOpenedUris() {
        return new ArrayList<>(OPENED);
    }

    public enum OS {
        UNKNOWN;

        /** openUri(String) */
        public void m_137646_(String uri) {
            OPENED.add(uri);
        }
    }

    /** make: hands the object to the initializer, then returns it. */
    public static <T> T m_137469_(T object, java.util.function.Consumer<T> initializer) {
        initializer.accept(object);
        return object;
    }

    /** getMillis: a monotonic clock in milliseconds */
    public static long m_137550_() {
        return System.nanoTime() / 1000000L;
    }
}
