package bf.blockentity;

import com.cyvovia.soldafen.common.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The model block entity of its block, of type ModBlockEntities.CHIHA_DESTROYED_BLOCK_ENTITY.
 */
public class ChihaTankDestroyedBlockEntity extends BlockEntityLabel {

    public ChihaTankDestroyedBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.CHIHA_DESTROYED_BLOCK_ENTITY.get(), pos, state);
    }
}
