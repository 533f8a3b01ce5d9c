// Stand-in for the maker's library com.cyvovia.bflib (FDS tag format): a named list of UUIDs.
package com.cyvovia.bflib.fds.tag;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;

public class FDSUUIDArrayList extends FDSBase {
    private static final long serialVersionUID = 1L;

    final ArrayList<UUID> values = new ArrayList<>();

    FDSUUIDArrayList(String tag, Collection<UUID> values) {
        super(tag);
        if (values != null) {
            this.values.addAll(values);
        }
    }

    @Override
    byte getTypeId() {
        return TYPE_UUID_LIST;
    }

    @Override
    void writeValue(DataOutputStream out) throws IOException {
        out.writeInt(this.values.size());
        for (UUID value : this.values) {
            writeUUID(out, value);
        }
    }

    @Override
    void readValue(DataInputStream in) throws IOException {
        this.values.clear();
        int count = in.readInt();
        for (int i = 0; i < count; i++) {
            this.values.add(readUUID(in));
        }
    }
}
