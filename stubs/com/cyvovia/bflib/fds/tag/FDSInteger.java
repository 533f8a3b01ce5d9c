// Stand-in for the maker's library com.cyvovia.bflib (FDS tag format): a named int value.
package com.cyvovia.bflib.fds.tag;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class FDSInteger extends FDSBase {
    private static final long serialVersionUID = 1L;

    int value;

    FDSInteger(String tag, int value) {
        super(tag);
        this.value = value;
    }

    @Override
    byte getTypeId() {
        return TYPE_INTEGER;
    }

    @Override
    void writeValue(DataOutputStream out) throws IOException {
        out.writeInt(this.value);
    }

    @Override
    void readValue(DataInputStream in) throws IOException {
        this.value = in.readInt();
    }
}
