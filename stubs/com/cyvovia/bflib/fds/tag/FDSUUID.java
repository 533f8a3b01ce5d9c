// Stand-in for the maker's library com.cyvovia.bflib (FDS tag format): a named UUID value.
package com.cyvovia.bflib.fds.tag;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.UUID;

public class FDSUUID extends FDSBase {
    private static final long serialVersionUID = 1L;

    UUID value;

    FDSUUID(String tag, UUID value) {
        super(tag);
        this.value = value;
    }

    @Override
    byte getTypeId() {
        return TYPE_UUID;
    }

    @Override
    void writeValue(DataOutputStream out) throws IOException {
        writeUUID(out, this.value);
    }

    @Override
    void readValue(DataInputStream in) throws IOException {
        this.value = readUUID(in);
    }
}
