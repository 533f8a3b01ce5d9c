// Stand-in for the maker's library com.cyvovia.bflib (FDS tag format): a named boolean value.
package com.cyvovia.bflib.fds.tag;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class FDSBoolean extends FDSBase {
    private static final long serialVersionUID = 1L;

    private boolean value;

    FDSBoolean(String tag, boolean value) {
        super(tag);
        this.value = value;
    }

    public boolean getValue() {
        return this.value;
    }

    @Override
    byte getTypeId() {
        return TYPE_BOOLEAN;
    }

    @Override
    void writeValue(DataOutputStream out) throws IOException {
        out.writeBoolean(this.value);
    }

    @Override
    void readValue(DataInputStream in) throws IOException {
        this.value = in.readBoolean();
    }
}
