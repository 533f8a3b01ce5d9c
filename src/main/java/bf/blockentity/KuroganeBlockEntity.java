package bf.blockentity;

import com.cyvovia.soldafen.common.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The model block entity of its block, of type ModBlockEntities.KUROGANE_BLOCK_ENTITY.
 */
public class KuroganeBlockEntity extends BlockEntityLabel {

    public KuroganeBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.KUROGANE_BLOCK_ENTITY.get(), pos, state);
    }
}
