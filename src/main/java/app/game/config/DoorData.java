/*
 * Holds a door's position, id, zone names, cost and open flag, and round-trips them through an
 * FDSTagCompound. The compound constructor and fromCompound read the same keys that save writes,
 * so the two sides must change together. setOpen is the only member that touches the level: it
 * updates the door block and may play a sound before recording the flag, while close only clears
 * the flag.
 */
package app.game.config;

import com.cyvovia.bflib.fds.tag.FDSTagCompound;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class DoorData {
    private final String doorId;
    private final List<String> zones;
    private final BlockPos pos;
    private final int cost;
    /**
     * Starts closed, and loading leaves it false when the compound has no isOpen key.
     */
    private boolean open = false;

    public DoorData(@NotNull BlockPos pos, @NotNull String doorId, @NotNull List<String> zones, int cost) {
        this.pos = pos;
        this.doorId = doorId;
        // The list is kept by reference, so getZones hands out this same list and any change to it
        // is written by save.
        this.zones = zones;
        this.cost = cost;
    }

    public DoorData(@NotNull FDSTagCompound compound) {
        this(new BlockPos(compound.getInteger("posX"), compound.getInteger("posY"), compound.getInteger("posZ")),
                compound.getString("doorID"),
                compound.getStringArrayList("zones"),
                compound.getInteger("cost")
        );

        if (compound.hasTag("isOpen")) {
            this.open = compound.getBoolean("isOpen");
        }
    }

    @NotNull
    public static DoorData fromCompound(@NotNull FDSTagCompound compound) {
        return new DoorData(compound);
    }

    /**
     * Clears only the stored flag; unlike setOpen it leaves the block in the level untouched and
     * plays no sound.
     */
    public void close() {
        this.open = false;
    }

    public void setOpen(Level level, boolean open) {
        BlockState state = level.m_8055_(this.pos);

        // Only a block equal to Blocks.f_50166_ is cast to DoorBlock, so any other block at pos is
        // left alone while the flag is still updated below.
        if (state.m_60734_() == Blocks.f_50166_) {
            ((DoorBlock) state.m_60734_()).m_153165_(null, level, state, this.pos, open);
        }

        // The sound plays only when opening; closing is silent.
        if (open) {
            level.m_5594_(null, this.pos, SoundEvents.f_11889_, SoundSource.AMBIENT, 1f, 0.5f);
        }

        this.open = open;
    }

    public void save(@NotNull FDSTagCompound compound) {
        compound.setInteger("posX", this.pos.m_123341_());
        compound.setInteger("posY", this.pos.m_123342_());
        compound.setInteger("posZ", this.pos.m_123343_());
        compound.setString("doorID", this.doorId);
        compound.setStringArrayList("zones", this.zones);
        compound.setBoolean("isOpen", this.open);
        compound.setInteger("cost", this.cost);
    }

    @NotNull
    public List<String> getZones() {
        return this.zones;
    }

    @NotNull
    public String getDoorId() {
        return this.doorId;
    }

    @NotNull
    public BlockPos getPos() {
        return this.pos;
    }

    public boolean isOpen() {
        return this.open;
    }

    public int getCost() {
        return this.cost;
    }
}
