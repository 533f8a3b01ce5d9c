/*
 * Tells a client about the server's current game session, or tells it there is none. The sending
 * side fills only session, while read fills hasSession, sessionId, mapName and data, so each
 * instance uses one of the two groups of fields. On the client the handler either creates or
 * reuses a game and feeds it the tag, or clears the current game.
 */
package bf.network;

import com.cyvovia.bflib.fds.tag.FDSTagCompound;

import java.util.UUID;
import java.util.function.Supplier;

import bf.game.GameManager;
import bf.game.GameSession;
import com.cyvovia.soldafen.server.ServerCloudSession;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;

public class SessionSyncMessage {
    private GameSession<?, ?, ?, ?> session;
    private boolean hasSession;
    private FDSTagCompound data;
    private UUID sessionId;
    private String mapName;

    public SessionSyncMessage(GameSession<?, ?, ?, ?> session) {
        this.session = session;
    }

    public SessionSyncMessage() {
    }

    /**
     * Layout when a session is present: flag, UUID, map name, serialized FDSTagCompound as a byte
     * array. FDSTagCompound lives under com.cyvovia.bflib, which the deserialization filter
     * allows.
     */
    public static void write(SessionSyncMessage message, FriendlyByteBuf buf) {
        boolean hasSession = message.session != null;
        buf.writeBoolean(hasSession);
        if (hasSession) {
            ServerCloudSession cloudSession = ServerCloudSession.getInstance();
            // Without a ServerCloudSession a fresh random UUID is sent, so the client still gets
            // an id, but a different one on every sync.
            buf.m_130077_(cloudSession != null ? cloudSession.getSessionId() : UUID.randomUUID());
            // The mode name is sent here and arrives in mapName, which the client passes to
            // createGame.
            buf.m_130070_(message.session.getModeName());
            FDSTagCompound tag = new FDSTagCompound();
            message.session.writeSyncData(tag);
            buf.m_130087_(NetworkHandler.serialize(tag));
        }
    }

    public static SessionSyncMessage read(FriendlyByteBuf buf) {
        SessionSyncMessage message = new SessionSyncMessage();
        message.hasSession = buf.readBoolean();
        if (message.hasSession) {
            UUID uuid = buf.m_130259_();
            String mapName = buf.m_130136_(32767);
            message.sessionId = uuid;
            message.mapName = mapName;
            message.data = (FDSTagCompound)NetworkHandler.deserialize(buf.m_130052_());
        }

        return message;
    }

    public static void handle(SessionSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        contextSupplier.get().enqueueWork(() -> handleClient(message, contextSupplier));
        contextSupplier.get().setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    public static void handleClient(SessionSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        Minecraft minecraft = Minecraft.m_91087_();
        GameManager gameManager = GameManager.getInstance();
        // The local UUID is cleared before anything else, so a message without a session leaves it
        // null rather than holding the previous value.
        gameManager.setLocalPlayerUuid((UUID)null);
        if (message.hasSession) {
            if (message.sessionId != null) {
                gameManager.setLocalPlayerUuid(message.sessionId);
            }

            // An existing game is reused whatever mapName says. If a game is running and a sync
            // names another mode, only readSyncData runs, on the old game.
            if (gameManager.getCurrentGame() == null) {
                gameManager.setCurrentGame(minecraft, gameManager.createGame(message.mapName));
            }

            gameManager.getCurrentGame().readSyncData(message.data);
        } else if (gameManager.getCurrentGame() != null) {
            gameManager.setCurrentGame(minecraft, null);
        }

    }
}
