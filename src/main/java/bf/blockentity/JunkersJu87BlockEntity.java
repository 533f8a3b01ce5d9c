package bf.blockentity;

import com.cyvovia.soldafen.common.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The model block entity of its block, of type ModBlockEntities.JUNKERS_JU87_BLOCK_ENTITY.
 */
public class JunkersJu87BlockEntity extends BlockEntityLabel {

    public JunkersJu87BlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.JUNKERS_JU87_BLOCK_ENTITY.get(), pos, state);
    }
}
