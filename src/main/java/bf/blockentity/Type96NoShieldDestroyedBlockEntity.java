package bf.blockentity;

import com.cyvovia.soldafen.common.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The model block entity of its block, of type ModBlockEntities.TYPE96_NOSHIELD_DESTROYED_BLOCK_ENTITY.
 */
public class Type96NoShieldDestroyedBlockEntity extends BlockEntityLabel {

    public Type96NoShieldDestroyedBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.TYPE96_NOSHIELD_DESTROYED_BLOCK_ENTITY.get(), pos, state);
    }
}
