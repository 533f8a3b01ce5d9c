package bf.blockentity;

import com.cyvovia.soldafen.common.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The model block entity of its block, of type ModBlockEntities.REGGIANE_RE2005_BLOCK_ENTITY.
 */
public class ReggianeRe2005BlockEntity extends BlockEntityLabel {

    public ReggianeRe2005BlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.REGGIANE_RE2005_BLOCK_ENTITY.get(), pos, state);
    }
}
