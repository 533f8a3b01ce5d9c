// Stand-in for Minecraft's registry holder: a value held directly.
package net.minecraft.core;

public interface Holder<T> {
    /** value */
    T m_203334_();

    /** direct */
    static <T> Holder<T> m_205709_(T value) {
        return () -> value;
    }
}
