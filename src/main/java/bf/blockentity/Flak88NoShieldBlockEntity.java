package bf.blockentity;

import com.cyvovia.soldafen.common.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The model block entity of its block, of type ModBlockEntities.FLAK88_NOSHIELD_BLOCK_ENTITY.
 */
public class Flak88NoShieldBlockEntity extends BlockEntityLabel {

    public Flak88NoShieldBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.FLAK88_NOSHIELD_BLOCK_ENTITY.get(), pos, state);
    }
}
