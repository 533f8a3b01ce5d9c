// Stand-in for Minecraft's EntityBlock: a block whose placed state gets a block entity from the level.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public interface EntityBlock {
    /** newBlockEntity: the block entity for the state set at pos, or null when it has none. */
    BlockEntity m_142194_(BlockPos pos, BlockState state);
}
