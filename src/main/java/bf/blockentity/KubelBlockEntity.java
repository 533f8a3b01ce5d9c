package bf.blockentity;

import com.cyvovia.soldafen.common.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The model block entity of its block, of type ModBlockEntities.KUBEL_BLOCK_ENTITY.
 */
public class KubelBlockEntity extends BlockEntityLabel {

    public KubelBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.KUBEL_BLOCK_ENTITY.get(), pos, state);
    }
}
