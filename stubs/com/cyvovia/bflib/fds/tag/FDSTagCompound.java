// Stand-in for the maker's library com.cyvovia.bflib (FDS tag format): a named compound of named values, with a binary round trip.
package com.cyvovia.bflib.fds.tag;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Values keep their insertion order. A getter returns the plain default when the key is
 * missing or holds another type: 0, "", false, null (UUID, compound), an empty list.
 * Java-serializable: only this library's classes and java.lang / java.util ones are inside.
 */
public class FDSTagCompound extends FDSBase {
    private static final long serialVersionUID = 1L;

    private final LinkedHashMap<String, FDSBase> entries = new LinkedHashMap<>();

    public FDSTagCompound() {
        this("");
    }

    public FDSTagCompound(String tag) {
        super(tag);
    }

    public boolean hasTag(String key) {
        return this.entries.containsKey(key);
    }

    public FDSBase get(String key) {
        return this.entries.get(key);
    }

    private void put(FDSBase value) {
        this.entries.put(value.tag, value);
    }

    public void setString(String key, String value) {
        put(new FDSString(key, value));
    }

    /** Null for a missing key (the mod's callers check for null before first use). */
    public String getString(String key) {
        return this.entries.get(key) instanceof FDSString s ? s.value : null;
    }

    public void setInteger(String key, int value) {
        put(new FDSInteger(key, value));
    }

    public int getInteger(String key) {
        return this.entries.get(key) instanceof FDSInteger i ? i.value : 0;
    }

    public void setBoolean(String key, boolean value) {
        put(new FDSBoolean(key, value));
    }

    public boolean getBoolean(String key) {
        return this.entries.get(key) instanceof FDSBoolean b && b.getValue();
    }

    public void setUUID(String key, UUID value) {
        put(new FDSUUID(key, value));
    }

    public UUID getUUID(String key) {
        return this.entries.get(key) instanceof FDSUUID u ? u.value : null;
    }

    /** Stores the compound itself (not a copy) under the key, which becomes its name. Null removes the key. */
    public void setTagCompound(String key, FDSTagCompound compound) {
        if (compound == null) {
            this.entries.remove(key);
            return;
        }
        compound.tag = key;
        put(compound);
    }

    public FDSTagCompound getTagCompound(String key) {
        return this.entries.get(key) instanceof FDSTagCompound c ? c : null;
    }

    /** Stores a copy of the list. Null removes the key. */
    public void setStringArrayList(String key, List<String> values) {
        if (values == null) {
            this.entries.remove(key);
            return;
        }
        put(new FDSStringArrayList(key, values));
    }

    /** Returns a new list each call. */
    public ArrayList<String> getStringArrayList(String key) {
        return this.entries.get(key) instanceof FDSStringArrayList l ? new ArrayList<>(l.values) : new ArrayList<>();
    }

    /** Stores a copy of the list. Null removes the key. */
    public void setUUIDArrayList(String key, List<UUID> values) {
        if (values == null) {
            this.entries.remove(key);
            return;
        }
        put(new FDSUUIDArrayList(key, values));
    }

    /** Returns a new list each call. */
    public ArrayList<UUID> getUUIDArrayList(String key) {
        return this.entries.get(key) instanceof FDSUUIDArrayList l ? new ArrayList<>(l.values) : new ArrayList<>();
    }

    /** Writes the name, then the entries (see writeValue). */
    public void writeData(DataOutputStream out) throws IOException {
        writeString(out, this.tag);
        writeValue(out);
    }

    /** Replaces the name and all entries with what the stream holds (the form writeData writes). */
    public void readData(DataInputStream in) throws IOException {
        String name = readString(in);
        readValue(in);
        this.tag = name;
    }

    @Override
    byte getTypeId() {
        return TYPE_COMPOUND;
    }

    /** Entry count, then for each entry: type byte, key, value. */
    @Override
    void writeValue(DataOutputStream out) throws IOException {
        out.writeInt(this.entries.size());
        for (Map.Entry<String, FDSBase> entry : this.entries.entrySet()) {
            out.writeByte(entry.getValue().getTypeId());
            writeString(out, entry.getKey());
            entry.getValue().writeValue(out);
        }
    }

    @Override
    void readValue(DataInputStream in) throws IOException {
        this.entries.clear();
        int count = in.readInt();
        for (int i = 0; i < count; i++) {
            byte typeId = in.readByte();
            String key = readString(in);
            if (key == null) {
                throw new IOException("FDS entry without a key");
            }
            FDSBase value = create(typeId, key);
            value.readValue(in);
            this.entries.put(key, value);
        }
    }

    @Override
    public String toString() {
        return "FDSTagCompound[" + this.tag + ", keys=" + this.entries.keySet() + "]";
    }
}
