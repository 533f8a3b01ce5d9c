package bf.blockentity;

import com.cyvovia.soldafen.common.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The model block entity of its block, of type ModBlockEntities.RENAULT_AHN_BLOCK_ENTITY.
 */
public class RenaultAhnBlockEntity extends BlockEntityLabel {

    public RenaultAhnBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.RENAULT_AHN_BLOCK_ENTITY.get(), pos, state);
    }
}
