package bf.blockentity;

import com.cyvovia.soldafen.common.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The model block entity of its block, of type ModBlockEntities.A6M_ZERO_PARKED_BLOCK_ENTITY.
 */
public class A6mZeroParkedBlockEntity extends BlockEntityLabel {

    public A6mZeroParkedBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.A6M_ZERO_PARKED_BLOCK_ENTITY.get(), pos, state);
    }
}
