// Stand-in for Minecraft's client translation helper.
package net.minecraft.client.resources.language;

import net.minecraft.locale.Language;

public class I18n {
    public static String m_118938_(String key, Object... args) {
        return Language.m_128107_().format(key, args);
    }

    public static boolean m_118936_(String key) {
        return Language.m_128107_().m_6722_(key);
    }
}
