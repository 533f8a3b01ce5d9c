/*
 * Outbound packet carrying a player UUID, a name, an int score and an extra string, written in
 * that order. Every constructor chain ends at the four-argument UUID constructor. The Player forms
 * take the UUID from m_20148_(), the Achievement form uses the achievement id as the score, and
 * forms without extra pass an empty string. Nothing is read or processed on receipt.
 */
package bf.serverpackets;

import bf.achievement.Achievement;

import com.cyvovia.bflib.cloud.ITcpConnectionHandler;
import com.cyvovia.bflib.cloud.TcpPacketCustomPayload;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.UUID;

import net.minecraft.world.entity.player.Player;

public final class PlayerStatusPacket extends TcpPacketCustomPayload {

    private final UUID playerId;
    private final String playerName;
    private final int score;
    private final String extra;

    public PlayerStatusPacket(Player player, String playerName, int score) {
        this(player.m_20148_(), playerName, score);
    }

    public PlayerStatusPacket(Player player, String playerName, int score, String extra) {
        this(player.m_20148_(), playerName, score, extra);
    }

    /**
     * Delegates through the three-argument int constructor, so the achievement id fills score and
     * extra becomes an empty string.
     */
    public PlayerStatusPacket(UUID playerId, String playerName, Achievement achievement) {
        this(playerId, playerName, achievement.getId());
    }

    public PlayerStatusPacket(UUID playerId, String playerName, int score, String extra) {
        this.playerId = playerId;
        this.playerName = playerName;
        this.score = score;
        this.extra = extra;
    }

    /**
     * Supplying an empty string keeps the extra field on the wire: writeUTF sends it as just a
     * two-byte zero length. The reader can therefore always expect four fields.
     */
    public PlayerStatusPacket(UUID playerId, String playerName, int score) {
        this(playerId, playerName, score, "");
    }

    @Override
    public void writePacketToStream(DataOutputStream stream) throws IOException {
        writeUUID(stream, this.playerId);
        stream.writeUTF(this.playerName);
        stream.writeInt(this.score);
        stream.writeUTF(this.extra);

    }

    @Override
    public void readPacketFromStream(DataInputStream stream) {
    }

    @Override
    public void processPacketOnMainThread(ITcpConnectionHandler handler) {
    }
}
