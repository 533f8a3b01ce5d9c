// Stand-in for Minecraft's synced-data serializer: names the value type of an entity data slot and copies a value as sending it would.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
    /** copy: the value a client gets (the same object for the immutable types). */
    default T m_7020_(T value) {
        return value;
    }
}
