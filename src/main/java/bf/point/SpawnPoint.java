package bf.point;

import com.cyvovia.bflib.fds.tag.FDSTagCompound;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * A position with a facing (pitch and yaw in {@link #rotation}). Spawns, lobby points, path points
 * and the other map points extend it. It is saved in an FDS compound as strings under the
 * "blockLocation-X/Y/Z/PITCH/YAW" keys, nested under "bl" + key.
 */
public class SpawnPoint extends Vec3 {
    /** x = pitch, y = yaw. */
    public final Vec2 rotation;

    public SpawnPoint(double x, double y, double z, float pitch, float yaw) {
        super(x, y, z);
        this.rotation = new Vec2(pitch, yaw);
    }

    /** A point looking straight ahead (pitch and yaw 0). */
    public SpawnPoint(double x, double y, double z) {
        this(x, y, z, 0.0F, 0.0F);
    }

    public SpawnPoint(Vec3 pos, float pitch, float yaw) {
        this(pos.f_82479_, pos.f_82480_, pos.f_82481_, pitch, yaw);
    }

    /** A point at the corner of the block position, so {@link #getBlockPos()} gives it back. */
    public SpawnPoint(BlockPos pos, float pitch, float yaw) {
        this(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), pitch, yaw);
    }

    /**
     * Takes the player's position and the way the player is looking.
     */
    public SpawnPoint(Player player) {
        this(player, player.m_146909_(), player.m_146908_());
    }

    public SpawnPoint(Player player, float pitch, float yaw) {
        this(player.m_20185_(), player.m_20186_(), player.m_20189_(), pitch, yaw);
    }

    /**
     * Reads the point saved by {@link #save(String, FDSTagCompound)} under the same key, or null
     * when there is none.
     */
    @Nullable
    public static SpawnPoint read(String key, FDSTagCompound compound) {
        if (!compound.hasTag("bl" + key)) return null;
        return fromCompound(compound.getTagCompound("bl" + key));
    }

    /**
     * Reads a point whose fields were written straight into the compound by
     * {@link #save(FDSTagCompound)}. Coordinates are stored as strings.
     */
    public static SpawnPoint fromCompound(FDSTagCompound compound) {
        double x = Double.parseDouble(compound.getString("blockLocation-X"));
        double y = Double.parseDouble(compound.getString("blockLocation-Y"));
        double z = Double.parseDouble(compound.getString("blockLocation-Z"));
        float pitch = Float.parseFloat(compound.getString("blockLocation-PITCH"));
        float yaw = Float.parseFloat(compound.getString("blockLocation-YAW"));
        return new SpawnPoint(x, y, z, pitch, yaw);
    }

    /**
     * Writes the point as a compound named "bl" + key inside the given one.
     */
    public void save(String key, FDSTagCompound compound) {
        FDSTagCompound inner = new FDSTagCompound("bl" + key);
        this.save(inner);
        compound.setTagCompound("bl" + key, inner);
    }

    public void save(FDSTagCompound compound) {
        compound.setString("blockLocation-X", String.valueOf(this.f_82479_));
        compound.setString("blockLocation-Y", String.valueOf(this.f_82480_));
        compound.setString("blockLocation-Z", String.valueOf(this.f_82481_));
        compound.setString("blockLocation-PITCH", String.valueOf(this.rotation.f_82470_));
        compound.setString("blockLocation-YAW", String.valueOf(this.rotation.f_82471_));
    }

    public SpawnPoint copy() {
        return new SpawnPoint(this.f_82479_, this.f_82480_, this.f_82481_, this.rotation.f_82470_, this.rotation.f_82471_);
    }

    public SpawnPoint clonePoint() {
        return this.copy();
    }

    public double getX() {
        return this.f_82479_;
    }

    public double getY() {
        return this.f_82480_;
    }

    public double getZ() {
        return this.f_82481_;
    }

    public Vec3 getPosition() {
        return new Vec3(this.f_82479_, this.f_82480_, this.f_82481_);
    }

    public float getPitch() {
        return this.rotation.f_82470_;
    }

    public BlockPos getBlockPos() {
        return new BlockPos(this.f_82479_, this.f_82480_, this.f_82481_);
    }

    public double distanceTo(BlockPos pos) {
        return this.m_82554_(new Vec3(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D));
    }

    public double distanceTo(Vec3 point) {
        return this.m_82554_(point);
    }

    /**
     * The nearest player of the level within range of this point, or null when the point is free.
     */
    @Nullable
    public Player getNearbyPlayer(Level level, int range) {
        Player nearest = null;
        double best = range;
        for (Player player : level.m_6907_()) {
            double distance = this.m_82554_(player.m_20182_());
            if (distance <= best) {
                best = distance;
                nearest = player;
            }
        }
        return nearest;
    }

    /**
     * The players of the given list that stand within range of this point.
     */
    public ObjectList<Player> getNearbyPlayers(Level level, int range, ObjectList<UUID> players) {
        ObjectList<Player> found = new ObjectArrayList<>();
        for (Player player : level.m_6907_()) {
            if (players.contains(player.m_20148_()) && this.m_82554_(player.m_20182_()) <= range) {
                found.add(player);
            }
        }
        return found;
    }

    /**
     * The entities (players included) within range of this point.
     */
    public java.util.List<net.minecraft.world.entity.Entity> findNearby(Level level, int range) {
        net.minecraft.world.phys.AABB area = new net.minecraft.world.phys.AABB(this.f_82479_ - range, this.f_82480_ - range, this.f_82481_ - range,
                this.f_82479_ + range, this.f_82480_ + range, this.f_82481_ + range);
        java.util.List<net.minecraft.world.entity.Entity> found = new java.util.ArrayList<>();
        for (net.minecraft.world.entity.Entity entity : level.m_45976_(net.minecraft.world.entity.Entity.class, area)) {
            if (this.m_82554_(entity.m_20182_()) <= range) found.add(entity);
        }
        return found;
    }

    /**
     * The listed players within range of this point (see {@link #getNearbyPlayers}).
     */
    public ObjectList<Player> findNearby(Level level, int range, ObjectList<UUID> players) {
        return this.getNearbyPlayers(level, range, players);
    }
}
