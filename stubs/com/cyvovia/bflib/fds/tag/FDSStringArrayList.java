// Stand-in for the maker's library com.cyvovia.bflib (FDS tag format): a named list of strings.
package com.cyvovia.bflib.fds.tag;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

public class FDSStringArrayList extends FDSBase {
    private static final long serialVersionUID = 1L;

    final ArrayList<String> values = new ArrayList<>();

    FDSStringArrayList(String tag, Collection<String> values) {
        super(tag);
        if (values != null) {
            this.values.addAll(values);
        }
    }

    @Override
    byte getTypeId() {
        return TYPE_STRING_LIST;
    }

    @Override
    void writeValue(DataOutputStream out) throws IOException {
        out.writeInt(this.values.size());
        for (String value : this.values) {
            writeString(out, value);
        }
    }

    @Override
    void readValue(DataInputStream in) throws IOException {
        this.values.clear();
        int count = in.readInt();
        for (int i = 0; i < count; i++) {
            this.values.add(readString(in));
        }
    }
}
