package bf.blockentity;

import com.cyvovia.soldafen.common.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The model block entity of its block, of type ModBlockEntities.WILLYS_JEEP_2_BLOCK_ENTITY.
 */
public class WillysJeep2BlockEntity extends BlockEntityLabel {

    public WillysJeep2BlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.WILLYS_JEEP_2_BLOCK_ENTITY.get(), pos, state);
    }
}
