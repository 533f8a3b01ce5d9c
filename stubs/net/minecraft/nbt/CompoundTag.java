// Stand-in for Minecraft's compound NBT tag: named values of the kinds the mod stores.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public Set<String> m_128431_() {
        return values.keySet();
    }

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    public void m_128473_(String key) {
        values.remove(key);
    }

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    public String m_128461_(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public int m_128451_(String key) {
        return values.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public void m_128356_(String key, long value) {
        values.put(key, value);
    }

    public long m_128454_(String key) {
        return values.get(key) instanceof Number n ? n.longValue() : 0L;
    }

    public void m_128350_(String key, float value) {
        values.put(key, value);
    }

    public float m_128457_(String key) {
        return values.get(key) instanceof Number n ? n.floatValue() : 0F;
    }

    public void m_128347_(String key, double value) {
        values.put(key, value);
    }

    public double m_128459_(String key) {
        return values.get(key) instanceof Number n ? n.doubleValue() : 0D;
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, value);
    }

    public boolean m_128471_(String key) {
        return values.get(key) instanceof Boolean b && b;
    }

    public void m_128362_(String key, UUID value) {
        values.put(key, value);
    }

    public boolean m_128403_(String key) {
        return values.get(key) instanceof UUID;
    }

    public UUID m_128342_(String key) {
        if (values.get(key) instanceof UUID uuid) {
            return uuid;
        }
        throw new IllegalArgumentException("Expected UUID-Tag to be of length 4, but found 0.");
    }

    public Tag m_128365_(String key, Tag value) {
        values.put(key, value);
        return value;
    }

    public Tag m_128423_(String key) {
        return values.get(key) instanceof Tag t ? t : null;
    }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof Tag t ? t.m_6426_() : v));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag c && c.values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return values.toString();
    }

    /** write: each value as a kind byte, its name and the value; a zero byte ends the tag. */
    public void m_6434_(DataOutput out) throws IOException {
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            int kind = value instanceof String ? 8 : value instanceof Integer ? 3 : value instanceof Long ? 4 : value instanceof Float ? 5
                    : value instanceof Double ? 6 : value instanceof Boolean ? 1 : value instanceof UUID ? 11 : value instanceof CompoundTag ? 10 : -1;
            if (kind < 0) {
                throw new IOException("Cannot write tag value of " + value.getClass().getName());
            }
            out.writeByte(kind);
            out.writeUTF(entry.getKey());
            switch (kind) {
                case 8 -> out.writeUTF((String) value);
                case 3 -> out.writeInt((Integer) value);
                case 4 -> out.writeLong((Long) value);
                case 5 -> out.writeFloat((Float) value);
                case 6 -> out.writeDouble((Double) value);
                case 1 -> out.writeBoolean((Boolean) value);
                case 11 -> {
                    out.writeLong(((UUID) value).getMostSignificantBits());
                    out.writeLong(((UUID) value).getLeastSignificantBits());
                }
                default -> ((CompoundTag) value).m_6434_(out);
            }
        }
        out.writeByte(0);
    }

    /** Reads a tag written by {@link #m_6434_}. */
    public static CompoundTag read(DataInput in) throws IOException {
        CompoundTag tag = new CompoundTag();
        for (int kind = in.readByte(); kind != 0; kind = in.readByte()) {
            String key = in.readUTF();
            tag.values.put(key, switch (kind) {
                case 8 -> in.readUTF();
                case 3 -> in.readInt();
                case 4 -> in.readLong();
                case 5 -> in.readFloat();
                case 6 -> in.readDouble();
                case 1 -> in.readBoolean();
                case 11 -> new UUID(in.readLong(), in.readLong());
                case 10 -> read(in);
                default -> throw new IOException("Unknown tag kind " + kind);
            });
        }
        return tag;
    }

    /** putByte */
    public void m_128344_(String key, byte value) {
        values.put(key, value);
    }

    /** getByte */
    public byte m_128445_(String key) {
        Object value = values.get(key);
        return value instanceof Number n ? n.byteValue() : 0;
    }
}
