// Stand-in for Minecraft's language table: translations the host loaded; a missing key shows as itself.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> entries = new HashMap<>();

    public static Language m_128107_() {
        return INSTANCE;
    }

    public void put(String key, String value) {
        entries.put(key, value);
    }

    public boolean m_6722_(String key) {
        return entries.containsKey(key);
    }

    public String m_6834_(String key) {
        return entries.getOrDefault(key, key);
    }

    public String format(String key, Object... args) {
        String pattern = m_6834_(key);
        try {
            return args.length == 0 ? pattern : String.format(pattern, args);
        } catch (IllegalFormatException e) {
            return pattern;
        }
    }
}
