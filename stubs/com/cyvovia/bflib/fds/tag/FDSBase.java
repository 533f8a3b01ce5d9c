// Stand-in for the maker's library com.cyvovia.bflib (FDS tag format): the base of every named FDS value tag.
package com.cyvovia.bflib.fds.tag;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A value with a name. In a compound the name is the key it is stored under.
 * Binary form of a value: see writeValue in each subclass; a compound writes, per entry,
 * a type byte, the key and the value.
 */
public abstract class FDSBase implements Serializable {
    private static final long serialVersionUID = 1L;

    static final byte TYPE_COMPOUND = 1;
    static final byte TYPE_STRING = 2;
    static final byte TYPE_INTEGER = 3;
    static final byte TYPE_BOOLEAN = 4;
    static final byte TYPE_UUID = 5;
    static final byte TYPE_STRING_LIST = 6;
    static final byte TYPE_UUID_LIST = 7;

    public String tag;

    FDSBase(String tag) {
        this.tag = tag;
    }

    abstract byte getTypeId();

    abstract void writeValue(DataOutputStream out) throws IOException;

    abstract void readValue(DataInputStream in) throws IOException;

    static FDSBase create(byte typeId, String tag) throws IOException {
        switch (typeId) {
            case TYPE_COMPOUND: return new FDSTagCompound(tag);
            case TYPE_STRING: return new FDSString(tag, "");
            case TYPE_INTEGER: return new FDSInteger(tag, 0);
            case TYPE_BOOLEAN: return new FDSBoolean(tag, false);
            case TYPE_UUID: return new FDSUUID(tag, null);
            case TYPE_STRING_LIST: return new FDSStringArrayList(tag, null);
            case TYPE_UUID_LIST: return new FDSUUIDArrayList(tag, null);
            default: throw new IOException("Unknown FDS type " + typeId + " for tag '" + tag + "'");
        }
    }

    /** Length-prefixed UTF-8 (no 64 KiB limit); length -1 stands for null. */
    static void writeString(DataOutputStream out, String s) throws IOException {
        if (s == null) {
            out.writeInt(-1);
            return;
        }
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        out.writeInt(bytes.length);
        out.write(bytes);
    }

    static String readString(DataInputStream in) throws IOException {
        int length = in.readInt();
        if (length == -1) {
            return null;
        }
        if (length < 0) {
            throw new IOException("Bad FDS string length " + length);
        }
        byte[] bytes = in.readNBytes(length);
        if (bytes.length != length) {
            throw new EOFException();
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** A flag byte, then the two longs when the UUID is not null. */
    static void writeUUID(DataOutputStream out, UUID uuid) throws IOException {
        out.writeBoolean(uuid != null);
        if (uuid != null) {
            out.writeLong(uuid.getMostSignificantBits());
            out.writeLong(uuid.getLeastSignificantBits());
        }
    }

    static UUID readUUID(DataInputStream in) throws IOException {
        if (!in.readBoolean()) {
            return null;
        }
        return new UUID(in.readLong(), in.readLong());
    }
}
