// Stand-in for Minecraft's registry holder: a value held directly.
package net.minecraft.core;

public interface Holder<T> {
    /** value */
    T m_203334_();

    /** direct */
    static <T> Holder<T> m_205709_(T value) {
        return () -> value;
    }

    /** isBound: a direct holder always holds its value. */
    default boolean m_203633_() {
        return m_203334_() != null;
    }
}
