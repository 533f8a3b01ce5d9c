/*
 * Fixes the drive factor at zero for vehicles built on VehicleEntity, passing the entity type,
 * level and both block-entity types and states straight to the parent constructor.
 */
package app.vehicle;

import bf.blockentity.BlockEntityLabel;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Base class for vehicles with a drive factor of zero.
 */
public abstract class SimpleVehicleEntity extends VehicleEntity {

    public SimpleVehicleEntity(
            EntityType<?> entityType,
            Level level,
            BlockEntityType<? extends BlockEntityLabel> bt, BlockState blockState1,
            BlockEntityType<? extends BlockEntityLabel> bt2, BlockState blockState2) {
        super(entityType, level, bt, blockState1, bt2, blockState2);
    }

    /**
     * Zero for every instance; subclasses still supply the spec, sound set and spawn packet.
     */
    @Override
    public float getDriveFactor() {
        return 0;
    }
}
