/*
 * Outbound matchmaking request carrying a text string and a SearchRegion, written as a UTF string
 * and then the region's ordinal as an int. Reading and processing are empty.
 */
package bf.matchmaking;

import com.cyvovia.bflib.cloud.ITcpConnectionHandler;
import com.cyvovia.bflib.cloud.TcpPacketCustomPayload;
import com.cyvovia.bflib.cloud.common.mm.SearchRegion;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class SearchRequestPacket extends TcpPacketCustomPayload {

    /**
     * Both fields are public and non-final, so callers may change them after construction. The
     * values present when writePacketToStream runs are the ones sent.
     */
    public String text;
    public SearchRegion region;

    public SearchRequestPacket(String text, SearchRegion region) {
        this.text = text;
        this.region = region;
    }

    @Override
    public void writePacketToStream(DataOutputStream stream) throws IOException {
        stream.writeUTF(this.text);
        // An ordinal ties the wire value to the declaration order of SearchRegion. Reordering its
        // constants changes which region a given number means.
        stream.writeInt(this.region.ordinal());
    }

    @Override
    public void readPacketFromStream(DataInputStream stream) {
    }

    @Override
    public void processPacketOnMainThread(ITcpConnectionHandler handler) {
    }
}
