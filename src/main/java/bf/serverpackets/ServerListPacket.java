/*
 * Outbound snapshot of every game session held by GameManager, built when writePacketToStream
 * runs. It writes a has-games flag, the server region ordinal, and then, only when sessions exist,
 * a count followed by one record per session. Each record holds the id text, name, map name, state
 * ordinal, joinable flag and a length-prefixed list of player UUIDs. Reading and processing are
 * empty.
 */
package bf.serverpackets;

import bf.game.GameManager;
import bf.game.GameMode;
import bf.game.GameSession;

import com.cyvovia.bflib.cloud.ITcpConnectionHandler;
import com.cyvovia.bflib.cloud.TcpPacketCustomPayload;
import com.cyvovia.soldafen.server.ServerCloudSession;

import it.unimi.dsi.fastutil.objects.ObjectCollection;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.UUID;

public final class ServerListPacket extends TcpPacketCustomPayload {

    @Override
    public void writePacketToStream(DataOutputStream stream) throws IOException {
        ObjectCollection<GameSession<?, ?, ?, ?>> games = GameManager.getInstance().games.values();
        boolean hasGames = !games.isEmpty();
        stream.writeBoolean(hasGames);
        // The region is written before the has-games check, so it is present even with zero
        // sessions. A reader must consume the boolean and this int in both cases and then read the
        // count only when the boolean is true.
        stream.writeInt(ServerCloudSession.getInstance().getRegion().ordinal());

        if (hasGames) {
            // The count must match the number of records written next. For example, two sessions
            // with 3 and 0 players give a count of 2, then one record ending in 3 UUIDs and one
            // ending in a zero player count.
            stream.writeInt(games.size());
            for (GameSession<?, ?, ?, ?> game : games) {
                GameMode mode = game.getGameMode();
                stream.writeUTF(game.getId().toString());
                stream.writeUTF(game.getName());
                stream.writeUTF(game.getMapName());
                stream.writeInt(game.getState().ordinal());
                stream.writeBoolean(game.getGameMode().isJoinable());
                // mode is the same object that getGameMode() returned above, so the joinable flag
                // and the player list come from one game mode.
                ObjectList<UUID> playerIds = mode.getPlayers();
                stream.writeInt(playerIds.size());
                for (UUID playerId : playerIds) {
                    writeUUID(stream, playerId);
                }
            }
        }
    }

    @Override
    public void readPacketFromStream(DataInputStream stream) {
    }

    @Override
    public void processPacketOnMainThread(ITcpConnectionHandler handler) {
    }
}
