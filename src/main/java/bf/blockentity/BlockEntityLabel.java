package bf.blockentity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Base of the block entities that show a vehicle or radar model on its block; the turret renderer
 * reads their block state to find the model's block, and GeckoLib animates the model.
 */
public abstract class BlockEntityLabel extends BlockEntity implements software.bernie.geckolib3.core.IAnimatable {

    protected BlockEntityLabel(BlockEntityType<? extends BlockEntityLabel> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /** The vehicle whose model this block entity shows, if any. */
    @org.jetbrains.annotations.Nullable
    private app.vehicle.VehicleEntity vehicle;
    /** The text shown over the model (an ambience vehicle's label). */
    private String label = "";

    @org.jetbrains.annotations.Nullable
    public app.vehicle.VehicleEntity getVehicle() {
        return this.vehicle;
    }

    public void setVehicle(@org.jetbrains.annotations.Nullable app.vehicle.VehicleEntity vehicle) {
        this.vehicle = vehicle;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
