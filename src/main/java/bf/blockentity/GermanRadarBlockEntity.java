package bf.blockentity;

import com.cyvovia.soldafen.common.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The model block entity of its block, of type ModBlockEntities.GERMAN_RADAR_BLOCK_ENTITY.
 */
public class GermanRadarBlockEntity extends BlockEntityLabel {

    public GermanRadarBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.GERMAN_RADAR_BLOCK_ENTITY.get(), pos, state);
    }
}
