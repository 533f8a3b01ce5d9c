package bf.blockentity;

import com.cyvovia.soldafen.common.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The model block entity of its block, of type ModBlockEntities.RENAULT_NOVAQUATRE_BLOCK_ENTITY.
 */
public class RenaultNovaquatreBlockEntity extends BlockEntityLabel {

    public RenaultNovaquatreBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.RENAULT_NOVAQUATRE_BLOCK_ENTITY.get(), pos, state);
    }
}
