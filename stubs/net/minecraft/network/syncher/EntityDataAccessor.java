// Stand-in for Minecraft's synced-data key: the slot id within its entity class and the value's serializer.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
    private final int id;
    private final EntityDataSerializer<T> serializer;

    public EntityDataAccessor(int id, EntityDataSerializer<T> serializer) {
        this.id = id;
        this.serializer = serializer;
    }

    /** getSerializer */
    public EntityDataSerializer<T> m_135016_() {
        return serializer;
    }

    /** getId */
    public int m_135015_() {
        return id;
    }
}
