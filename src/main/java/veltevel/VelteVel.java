package veltevel;

import app.maps.GameModes;
import app.maps.MapDefinition;

import bf.game.GameSession;
import bf.vote.VelteVelOption;

import com.cyvovia.bflib.fds.tag.FDSTagCompound;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.Collections;
import java.util.UUID;

import org.jetbrains.annotations.Nullable;

/**
 * The map vote at the end of a match: a few other maps of the game's mode are offered, each
 * player votes for one (a later vote replaces the earlier one), and the map with the most votes
 * is the result.
 */
public class VelteVel {
    /** Maps offered at most. */
    public static final int OPTIONS = 3;
    private final GameSession<?, ?, ?, ?> game;
    private final ObjectList<VelteVelOption> options = new ObjectArrayList<>();
    private boolean started = false;

    public VelteVel(GameSession<?, ?, ?, ?> game) {
        this.game = game;
    }

    /**
     * Opens the vote with up to {@link #OPTIONS} maps of the mode other than the current one.
     */
    public void start() {
        this.options.clear();
        GameModes mode = GameModes.fromName(this.game.getModeName());
        ObjectList<MapDefinition> maps = mode != null ? mode.getMaps() : new ObjectArrayList<>();
        maps.removeIf(map -> map.getName().equalsIgnoreCase(this.game.getMapName()) || map == MapDefinition.customMap);
        Collections.shuffle(maps);
        for (int i = 0; i < Math.min(OPTIONS, maps.size()); i++) {
            this.options.add(new VelteVelOption(maps.get(i).getName(), this.game.getModeName()));
        }
        this.started = true;
    }

    /**
     * Ends the vote and forgets it.
     */
    public void reset() {
        this.options.clear();
        this.started = false;
    }

    /**
     * Ends the vote with the post-game: the game's next match is on the map with the most votes,
     * if anyone voted.
     */
    public void end() {
        VelteVelOption result = this.getResult();
        if (result != null) this.game.setMapName(result.getGameId());
        this.reset();
    }

    public boolean isStarted() {
        return this.started;
    }

    /**
     * Whether players can vote now.
     */
    public boolean isActive() {
        return this.started;
    }

    public ObjectList<VelteVelOption> getOptions() {
        return this.options;
    }

    /**
     * Counts the player's vote for the map, taking back any earlier vote.
     *
     * @return whether the map is offered
     */
    public boolean vote(UUID player, String mapName) {
        if (!this.started) return false;
        VelteVelOption chosen = null;
        for (VelteVelOption option : this.options) {
            if (option.getGameId().equalsIgnoreCase(mapName)) chosen = option;
        }
        if (chosen == null) return false;
        this.options.forEach(option -> option.getPlayerIds().remove(player));
        chosen.getPlayerIds().add(player);
        return true;
    }

    /**
     * Whether anyone has voted.
     */
    public boolean hasResult() {
        return this.getResult() != null;
    }

    /**
     * The option with the most votes (the first offered on a tie), or null while nobody voted.
     */
    @Nullable
    public VelteVelOption getResult() {
        VelteVelOption best = null;
        for (VelteVelOption option : this.options) {
            if (!option.getPlayerIds().isEmpty() && (best == null || option.getPlayerIds().size() > best.getPlayerIds().size())) {
                best = option;
            }
        }
        return best;
    }

    public void writeSyncData(FDSTagCompound tag) {
        tag.setBoolean("voteStarted", this.started);
        tag.setInteger("voteOptions", this.options.size());
        for (int i = 0; i < this.options.size(); i++) {
            VelteVelOption option = this.options.get(i);
            tag.setString("voteMap" + i, option.getGameId());
            tag.setString("voteMode" + i, option.getGameMode());
            tag.setUUIDArrayList("voteVoters" + i, new ObjectArrayList<>(option.getPlayerIds()));
        }
    }

    public void readSyncData(FDSTagCompound tag) {
        this.options.clear();
        this.started = tag.getBoolean("voteStarted");
        int count = tag.getInteger("voteOptions");
        for (int i = 0; i < count; i++) {
            VelteVelOption option = new VelteVelOption(tag.getString("voteMap" + i), tag.getString("voteMode" + i));
            option.getPlayerIds().addAll(tag.getUUIDArrayList("voteVoters" + i));
            this.options.add(option);
        }
    }
}
