package bf.blockentity;

import com.cyvovia.soldafen.common.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The model block entity of its block, of type ModBlockEntities.LANCIA_1ZM_BLOCK_ENTITY.
 */
public class Lancia1zmBlockEntity extends BlockEntityLabel {

    public Lancia1zmBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.LANCIA_1ZM_BLOCK_ENTITY.get(), pos, state);
    }
}
