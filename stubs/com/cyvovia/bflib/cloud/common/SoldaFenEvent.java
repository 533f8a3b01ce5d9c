// Stand-in for the maker's library com.cyvovia.bflib (cloud link): one event of the cloud's event list.
package com.cyvovia.bflib.cloud.common;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class SoldaFenEvent {
    public String title = "";
    public String description = "";
    public String imageURL = "";
    public long time;

    /** Title, description, image URL (UTF each), then the time as a long. */
    public void readData(DataInputStream in) throws IOException {
        this.title = in.readUTF();
        this.description = in.readUTF();
        this.imageURL = in.readUTF();
        this.time = in.readLong();
    }

    /** The form readData reads, for the side that sends events. */
    public void writeData(DataOutputStream out) throws IOException {
        out.writeUTF(this.title);
        out.writeUTF(this.description);
        out.writeUTF(this.imageURL);
        out.writeLong(this.time);
    }
}
