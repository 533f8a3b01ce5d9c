/*
 * Groups spawn points under an id, can be switched on or off, and picks one point at random.
 * fromCompound and save share a flat key layout: zID, zActive, a count under zSpawnCount, and one
 * nested compound per point under zSpawn0, zSpawn1 and so on, each read and written by SpawnPoint.
 */
package app.game.config;

import bf.point.SpawnPoint;
import com.cyvovia.bflib.fds.tag.FDSTagCompound;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.concurrent.ThreadLocalRandom;

import org.jetbrains.annotations.NotNull;

public class SpawnGroup {
    private final String groupId;
    /**
     * Exposed live through getSpawns, so callers add or remove points directly on this list.
     */
    private final ObjectList<SpawnPoint> spawns = new ObjectArrayList<>();

    private boolean active = false;

    public SpawnGroup(@NotNull String groupId) {
        this.groupId = groupId;
    }

    public SpawnGroup(@NotNull String groupId, boolean active) {
        this(groupId);

        this.active = active;
    }

    @NotNull
    public static SpawnGroup fromCompound(@NotNull FDSTagCompound compound) {
        String groupId = compound.getString("zID");
        boolean active = compound.getBoolean("zActive");

        SpawnGroup group = new SpawnGroup(groupId, active);

        // The count drives the loop, so it must match the zSpawn keys that save wrote.
        final int spawns = compound.getInteger("zSpawnCount");

        for (int i = 0; i < spawns; i++) {
            FDSTagCompound tagCompound = compound.getTagCompound("zSpawn" + i);

            group.spawns.add(SpawnPoint.fromCompound(tagCompound));
        }

        return group;
    }

    public void save(@NotNull FDSTagCompound compound) {
        compound.setString("zID", this.groupId);
        compound.setBoolean("zActive", this.active);

        final int spawns = this.spawns.size();
        compound.setInteger("zSpawnCount", spawns);

        // Example: three points are written as zSpawnCount 3 with zSpawn0, zSpawn1 and zSpawn2,
        // the same index order the loader rebuilds.
        for (int i = 0; i < spawns; i++) {
            FDSTagCompound spawnCompound = new FDSTagCompound("zSpawn" + i);

            this.spawns.get(i).save(spawnCompound);

            compound.setTagCompound("zSpawn" + i, spawnCompound);
        }
    }

    public void deactivate() {
        this.active = false;
    }

    @NotNull
    public SpawnPoint randomSpawn() {
        // Needs at least one point: nextInt(0) throws IllegalArgumentException on an empty group.
        return this.spawns.get(ThreadLocalRandom.current().nextInt(this.spawns.size()));
    }

    public boolean isActive() {
        return this.active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    @NotNull
    public String getGroupId() {
        return this.groupId;
    }

    @NotNull
    public ObjectList<SpawnPoint> getSpawns() {
        return this.spawns;
    }
}
