package bf.blockentity;

import com.cyvovia.soldafen.common.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The model block entity of its block, of type ModBlockEntities.SHERMAN_DESTROYED_BLOCK_ENTITY.
 */
public class ShermanTankDestroyedBlockEntity extends BlockEntityLabel {

    public ShermanTankDestroyedBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.SHERMAN_DESTROYED_BLOCK_ENTITY.get(), pos, state);
    }
}
