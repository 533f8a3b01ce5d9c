// Stand-in for the maker's library com.cyvovia.bflib (FDS tag format): a named string value.
package com.cyvovia.bflib.fds.tag;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class FDSString extends FDSBase {
    private static final long serialVersionUID = 1L;

    public String value;

    FDSString(String tag, String value) {
        super(tag);
        this.value = value;
    }

    @Override
    byte getTypeId() {
        return TYPE_STRING;
    }

    @Override
    void writeValue(DataOutputStream out) throws IOException {
        writeString(out, this.value);
    }

    @Override
    void readValue(DataInputStream in) throws IOException {
        this.value = readString(in);
    }
}
