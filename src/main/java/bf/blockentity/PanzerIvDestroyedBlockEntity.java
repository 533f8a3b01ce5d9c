package bf.blockentity;

import com.cyvovia.soldafen.common.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The model block entity of its block, of type ModBlockEntities.PANZERIV_DESTROYED_BLOCK_ENTITY.
 */
public class PanzerIvDestroyedBlockEntity extends BlockEntityLabel {

    public PanzerIvDestroyedBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.PANZERIV_DESTROYED_BLOCK_ENTITY.get(), pos, state);
    }
}
