package app.game.teams;

import bf.game.GameSession;
import bf.game.Team2;
import bf.point.SpawnPoint;

import com.cyvovia.bflib.fds.tag.FDSTagCompound;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * A named point on a Domination map that a team takes by standing in range of it with no enemy
 * in range. The point keeps its owner until the other team takes it.
 */
public class ControlPoint extends SpawnPoint {

    /** Players stand within this many blocks to capture the point. */
    public static final int RANGE = 3;
    /**
     * Calls of {@link #update} a team needs alone on the point to take it; the match phase updates
     * the points once a second, so this is in seconds.
     */
    public static final int CAPTURE_TIME = 10;

    /** The point's letter, as typed in the setup command. */
    public final String name;
    /** The owning team's name, empty while nobody holds the point. */
    public String teamName = "";
    /** The team capturing the point, empty while nobody is. */
    public String capturingTeam = "";
    /** Capture progress of {@link #capturingTeam}, 0 to {@link #CAPTURE_TIME}. */
    public int progress;

    public ControlPoint(String name, double x, double y, double z, float pitch, float yaw) {
        super(x, y, z, pitch, yaw);
        this.name = name;
    }

    public ControlPoint(String name, Player player) {
        this(name, player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146909_(), player.m_146908_());
    }

    /**
     * Reads a point written by {@link #save(String, FDSTagCompound)}, or null when the key is absent.
     */
    @Nullable
    public static ControlPoint readFrom(String key, FDSTagCompound compound) {
        SpawnPoint point = SpawnPoint.read(key, compound);
        if (point == null) return null;
        String name = compound.getTagCompound("bl" + key).getString("cpointName");
        return new ControlPoint(name, point.f_82479_, point.f_82480_, point.f_82481_, point.rotation.f_82470_, point.rotation.f_82471_);
    }

    @Override
    public void save(FDSTagCompound compound) {
        super.save(compound);
        compound.setString("cpointName", this.name);
    }

    /**
     * Writes the owner and capture progress into the compound, under keys of this point's name.
     */
    public void saveState(FDSTagCompound compound) {
        compound.setString("cpointOwner" + this.name, this.teamName);
        compound.setString("cpointCapturing" + this.name, this.capturingTeam);
        compound.setInteger("cpointProgress" + this.name, this.progress);
    }

    /**
     * Reads back what {@link #saveState} wrote; a point with no saved state is left as it is.
     */
    public void loadState(FDSTagCompound compound) {
        if (!compound.hasTag("cpointOwner" + this.name)) return;
        this.teamName = compound.getString("cpointOwner" + this.name);
        this.capturingTeam = compound.getString("cpointCapturing" + this.name);
        this.progress = compound.getInteger("cpointProgress" + this.name);
    }

    /**
     * Frees the point: no owner and no capture under way.
     */
    public void reset() {
        this.teamName = "";
        this.capturingTeam = "";
        this.progress = 0;
    }

    @Override
    public ControlPoint copy() {
        ControlPoint point = new ControlPoint(this.name, this.f_82479_, this.f_82480_, this.f_82481_, this.rotation.f_82470_, this.rotation.f_82471_);
        point.teamName = this.teamName;
        point.capturingTeam = this.capturingTeam;
        point.progress = this.progress;
        return point;
    }

    public boolean isInRange(Entity entity, int range) {
        return this.m_82554_(entity.m_20182_()) <= range;
    }

    public boolean isNear(Entity entity, int range) {
        return this.isInRange(entity, range);
    }

    /**
     * The players of the list within range of this point.
     */
    public ObjectList<Player> getPlayersWithin(Level level, int range, ObjectList<UUID> players) {
        return this.getNearbyPlayers(level, range, players);
    }

    /**
     * Advances the capture: a single team in range that does not own the point moves its progress
     * up and takes the point at {@link #CAPTURE_TIME}; a contested or empty point loses progress.
     */
    public void update(GameSession<?, ?, ?, ?> game, Level level, ObjectList<UUID> players) {
        String present = null;
        boolean contested = false;
        for (Player player : this.getPlayersWithin(level, RANGE, players)) {
            Team2 team = game.getGameMode().getTeam(player.m_20148_());
            if (team == null) continue;
            if (present == null) present = team.getName();
            else if (!present.equals(team.getName())) contested = true;
        }

        if (contested) return;
        if (present == null || present.equals(this.teamName)) {
            if (this.progress > 0 && --this.progress == 0) this.capturingTeam = "";
            return;
        }
        if (!present.equals(this.capturingTeam)) {
            this.capturingTeam = present;
            this.progress = 0;
        }
        if (++this.progress >= CAPTURE_TIME) {
            this.teamName = present;
            this.capturingTeam = "";
            this.progress = 0;
        }
    }
}
