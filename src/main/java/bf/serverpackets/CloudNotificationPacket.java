/*
 * Inbound notification: readPacketFromStream reads the message, then a boolean flag, and reads a
 * UUID only when the flag is true. Otherwise playerId keeps its null default. On processing, a
 * notification without a UUID is logged. Each game session is then checked against the UUID, and
 * matching sessions receive the message with formatting stripped.
 */
package bf.serverpackets;

import bf.game.GameManager;
import bf.game.GameSession;
import bf.game.PlayerUtil;

import com.cyvovia.bflib.cloud.ITcpConnectionHandler;
import com.cyvovia.bflib.cloud.TcpPacketCustomPayload;
import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.client.gui.TextUtil;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.UUID;

public final class CloudNotificationPacket extends TcpPacketCustomPayload {

    private String message;
    private UUID playerId = null;

    @Override
    public void writePacketToStream(DataOutputStream stream) {
    }

    @Override
    public void readPacketFromStream(DataInputStream stream) throws IOException {
        this.message = stream.readUTF();
        if (stream.readBoolean()) {
            this.playerId = readUUID(stream);
        }
    }

    @Override
    public void processPacketOnMainThread(ITcpConnectionHandler handler) {
        if (this.playerId == null) {
            SoldaFen.log("[Cloud Notification] %s", this.message);
        }

        for (GameSession value : GameManager.getInstance().games.values()) {
            ObjectList<UUID> playerIds = value.getGameMode().getPlayers();
            // A session matches when the UUID equals its own id or appears in its player list. The
            // whole session's player list is then messaged, not only the matched player, and each
            // matching session gets its own send.
            if (!value.getId().equals(this.playerId) && !playerIds.contains(this.playerId)) continue;
            PlayerUtil.sendMessage(playerIds, "Cloud", TextUtil.stripFormatting(this.message));
        }
    }
}
