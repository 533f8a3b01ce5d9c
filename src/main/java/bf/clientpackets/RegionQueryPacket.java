/*
 * Outbound query made of a text string followed by a SearchRegion, written as a UTF string and
 * then an int. Reading and processing are empty.
 */
package bf.clientpackets;

import com.cyvovia.bflib.cloud.ITcpConnectionHandler;
import com.cyvovia.bflib.cloud.TcpPacketCustomPayload;
import com.cyvovia.bflib.cloud.common.mm.SearchRegion;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class RegionQueryPacket extends TcpPacketCustomPayload {

    private final String text;
    private final SearchRegion region;

    public RegionQueryPacket(String text, SearchRegion region) {
        this.text = text;
        this.region = region;
    }

    @Override
    public void writePacketToStream(DataOutputStream stream) throws IOException {
        stream.writeUTF(this.text);
        // The region is sent as its enum ordinal. Reordering or inserting SearchRegion constants
        // changes the number sent for each region, and the receiver has to decode it with the same
        // ordering.
        stream.writeInt(this.region.ordinal());
    }

    @Override
    public void readPacketFromStream(DataInputStream stream) {
    }

    @Override
    public void processPacketOnMainThread(ITcpConnectionHandler handler) {
    }
}
