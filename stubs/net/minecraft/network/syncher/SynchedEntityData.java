// Stand-in for Minecraft's synced entity data: the values of an entity's defined slots (the client shares the entity, so nothing is sent).
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> NEXT_IDS = new HashMap<>();
    private final Entity entity;
    private final Map<Integer, Object> values = new HashMap<>();

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    /** defineId: the next free slot of the class (after those of its superclasses). */
    public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        int id = nextId(owner);
        NEXT_IDS.put(owner, id + 1);
        return new EntityDataAccessor<>(id, serializer);
    }

    private static int nextId(Class<?> owner) {
        for (Class<?> c = owner; c != null; c = c.getSuperclass()) {
            Integer next = NEXT_IDS.get(c);
            if (next != null) return next;
        }
        return 0;
    }

    /** define */
    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (values.containsKey(key.m_135015_())) {
            throw new IllegalArgumentException("Duplicate id value for " + key.m_135015_() + "!");
        }
        values.put(key.m_135015_(), value);
    }

    /** get */
    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        if (!values.containsKey(key.m_135015_())) {
            throw new IllegalArgumentException("Unknown data id " + key.m_135015_() + " of " + entity.getClass().getSimpleName());
        }
        return (T) values.get(key.m_135015_());
    }

    /** set: a changed value tells the entity (onSyncedDataUpdated). */
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        Object old = m_135370_(key);
        if (old == null ? value != null : !old.equals(value)) {
            values.put(key.m_135015_(), value);
            entity.m_7350_(key);
        }
    }
}
