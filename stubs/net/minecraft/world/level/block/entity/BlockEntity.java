// Stand-in for Minecraft's block entity: data kept at one block position, of a type made for its block.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    protected final BlockPos f_58858_;
    private BlockState blockState;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos;
        this.blockState = state;
    }

    public BlockEntityType<?> m_58903_() {
        return type;
    }

    public BlockPos m_58899_() {
        return f_58858_;
    }

    public BlockState m_58900_() {
        return blockState;
    }

    /** setChanged */
    public void m_6596_() {
    }

    /** saveAdditional: the block entity's own data, written when its chunk is saved; none here. */
    protected void m_183515_(net.minecraft.nbt.CompoundTag tag) {
    }

    /** saveWithoutMetadata: a new tag holding what saveAdditional writes. */
    public net.minecraft.nbt.CompoundTag m_187482_() {
        net.minecraft.nbt.CompoundTag tag = new net.minecraft.nbt.CompoundTag();
        this.m_183515_(tag);
        return tag;
    }

    /** load: reads back what saveAdditional wrote; none here. */
    public void m_142466_(net.minecraft.nbt.CompoundTag tag) {
    }

    /** setBlockState: the state of its block, changed in place. */
    public void m_155250_(BlockState state) {
        this.blockState = state;
    }
}
