// Stand-in for the maker's library com.cyvovia.bflib (cloud link): the packet id table and the UUID helpers of cloud packets.
package com.cyvovia.bflib.cloud;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Both ends of a link must map the same ids to the same classes.
 */
public abstract class TcpPacket {
    private static final Map<Integer, Class<? extends TcpPacketCustomPayload>> CLASSES_BY_ID = new ConcurrentHashMap<>();
    private static final Map<Class<? extends TcpPacketCustomPayload>, Integer> IDS_BY_CLASS = new ConcurrentHashMap<>();

    /** Maps the wire id to the class. An id or class mapped before is replaced. */
    public static synchronized void addPacketMapping(int id, Class<? extends TcpPacketCustomPayload> packetClass) {
        Class<? extends TcpPacketCustomPayload> oldClass = CLASSES_BY_ID.remove(id);
        if (oldClass != null) {
            IDS_BY_CLASS.remove(oldClass);
        }
        Integer oldId = IDS_BY_CLASS.remove(packetClass);
        if (oldId != null) {
            CLASSES_BY_ID.remove(oldId);
        }
        CLASSES_BY_ID.put(id, packetClass);
        IDS_BY_CLASS.put(packetClass, id);
    }

    /** The id mapped to the class, or -1. */
    public static int getPacketId(Class<? extends TcpPacketCustomPayload> packetClass) {
        Integer id = IDS_BY_CLASS.get(packetClass);
        return id == null ? -1 : id;
    }

    /** The class mapped to the id, or null. */
    public static Class<? extends TcpPacketCustomPayload> getPacketClass(int id) {
        return CLASSES_BY_ID.get(id);
    }

    /** Two longs: most, then least significant bits. */
    public static void writeUUID(DataOutputStream out, UUID uuid) throws IOException {
        out.writeLong(uuid.getMostSignificantBits());
        out.writeLong(uuid.getLeastSignificantBits());
    }

    public static UUID readUUID(DataInputStream in) throws IOException {
        return new UUID(in.readLong(), in.readLong());
    }
}
