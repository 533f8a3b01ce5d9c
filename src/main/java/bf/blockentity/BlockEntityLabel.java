package bf.blockentity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Base of the block entities that show a vehicle or radar model on its block; the turret renderer
 * reads their block state to find the model's block.
 */
public abstract class BlockEntityLabel extends BlockEntity {

    protected BlockEntityLabel(BlockEntityType<? extends BlockEntityLabel> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /** The text shown over the model (an ambience vehicle's label). */
    private String label = "";

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
