package bf.blockentity;

import com.cyvovia.soldafen.common.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The model block entity of its block, of type ModBlockEntities.P51_MUSTANG_BLOCK_ENTITY.
 */
public class P51MustangBlockEntity extends BlockEntityLabel {

    public P51MustangBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.P51_MUSTANG_BLOCK_ENTITY.get(), pos, state);
    }
}
