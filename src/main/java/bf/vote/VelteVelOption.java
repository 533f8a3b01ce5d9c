package bf.vote;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

/**
 * One map offered in the end-of-match vote: the map's name, the mode played on it, and the
 * players who voted for it.
 */
public class VelteVelOption {
    private final String gameId;
    private final String gameMode;
    private final ObjectList<UUID> playerIds = new ObjectArrayList<>();

    public VelteVelOption(String gameId, String gameMode) {
        this.gameId = gameId;
        this.gameMode = gameMode;
    }

    /**
     * The map's name.
     */
    public String getGameId() {
        return this.gameId;
    }

    public String getGameMode() {
        return this.gameMode;
    }

    public ObjectList<UUID> getPlayerIds() {
        return this.playerIds;
    }
}
