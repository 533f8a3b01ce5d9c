// Stand-in for Minecraft's synced entity data: the values of an entity's defined slots; the server sends the changed ones to the clients that track the entity.
package net.minecraft.network.syncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> NEXT_IDS = new HashMap<>();
    private final Entity entity;
    private final Map<Integer, Object> values = new HashMap<>();
    private final Map<Integer, EntityDataAccessor<?>> accessors = new HashMap<>();
    private final Set<Integer> dirty = new LinkedHashSet<>();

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
        accessors.put(key.m_135015_(), key);
    }

    /** get */
    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        if (!values.containsKey(key.m_135015_())) {
            throw new IllegalArgumentException("Unknown data id " + key.m_135015_() + " of " + entity.getClass().getSimpleName());
        }
        return (T) values.get(key.m_135015_());
    }

    /** set: a changed value is marked to be sent and tells the entity (onSyncedDataUpdated). */
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        Object old = m_135370_(key);
        if (old == null ? value != null : !old.equals(value)) {
            values.put(key.m_135015_(), value);
            dirty.add(key.m_135015_());
            entity.m_7350_(key);
        }
    }

    /** packDirty: copies of the values changed since the last pack. */
    public List<DataValue<?>> packDirty() {
        List<DataValue<?>> packed = pack(dirty);
        dirty.clear();
        return packed;
    }

    /** getAll: copies of every value, for a client that starts tracking the entity. */
    public List<DataValue<?>> getAll() {
        return pack(values.keySet());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private List<DataValue<?>> pack(Set<Integer> ids) {
        List<DataValue<?>> packed = new ArrayList<>();
        for (int id : ids) {
            EntityDataSerializer serializer = accessors.get(id).m_135016_();
            packed.add(new DataValue<>(id, serializer.m_7020_(values.get(id))));
        }
        return packed;
    }

    /** assignValues: the values the server sent take their slots, each telling the entity. */
    public void assignValues(List<DataValue<?>> packed) {
        for (DataValue<?> value : packed) {
            EntityDataAccessor<?> key = accessors.get(value.id());
            if (key != null) {
                values.put(value.id(), value.value());
                entity.m_7350_(key);
            }
        }
    }

    /** A slot's value as sent. */
    public record DataValue<T>(int id, T value) {
    }
}
