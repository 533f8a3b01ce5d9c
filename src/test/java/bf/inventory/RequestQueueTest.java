package bf.inventory;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cyvovia.bflib.cloud.RequestType;
import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.cloud.packet.PayloadPacket;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.UUID;

import org.junit.jupiter.api.Test;

/**
 * The mod's cloud request queue: repeated requests are sent once, a payload carries at most 8
 * players and every global request.
 */
class RequestQueueTest {

    @Test
    void duplicatesDroppedAndAtMostEightPlayersPerPayload() throws IOException {
        TestGame.get();
        RequestQueue queue = new RequestQueue(); // the mod's own queue holds the joined players' PLAYER_DATA requests
        UUID first = UUID.randomUUID();
        queue.queuePlayerRequest(RequestType.PLAYER_DATA, first);
        queue.queuePlayerRequest(RequestType.PLAYER_DATA, first);
        queue.queuePlayerRequest(RequestType.PLAYER_INVENTORY_DEFAULTS, first);
        for (int i = 0; i < 9; i++) {
            queue.queuePlayerRequest(RequestType.PLAYER_DATA, UUID.randomUUID());
        }
        queue.queueGlobalRequest(RequestType.PLAYER_DATA);
        queue.queueGlobalRequest(RequestType.PLAYER_DATA);

        DataInputStream in = written(new PayloadPacket(queue));
        assertEquals(1, in.readInt(), "the repeated global request goes once");
        assertEquals(8, in.readInt());
        in.readInt();
        int requests = countRequests(in, 8);
        DataInputStream rest = written(new PayloadPacket(queue));
        assertEquals(0, rest.readInt());
        assertEquals(2, rest.readInt());
        requests += countRequests(rest, 2);
        assertEquals(11, requests, "12 player requests queued, one a repeat");
    }

    private static int countRequests(DataInputStream in, int players) throws IOException {
        int requests = 0;
        for (int i = 0; i < players; i++) {
            int types = in.readInt();
            in.readLong();
            in.readLong();
            for (int t = 0; t < types; t++) {
                in.readInt();
                requests++;
            }
        }
        return requests;
    }

    private static DataInputStream written(PayloadPacket packet) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        packet.writePacketToStream(new DataOutputStream(bytes));
        return new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
    }
}
