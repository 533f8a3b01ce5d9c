package bf.block;

import com.cyvovia.soldafen.common.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * The block a tank's model stands on: its body and turret each face one of eight directions, in
 * steps of 45 degrees.
 */
public class TankBlock extends Block implements EntityBlock {
    public static final IntegerProperty TURRET_ROTATION = IntegerProperty.m_61631_("turret_rotation", 0, 7);
    public static final IntegerProperty BODY_ROTATION = IntegerProperty.m_61631_("body_rotation", 0, 7);

    public TankBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /** Its model's block entity, of the type ModBlockEntities registers for this block. */
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return ModBlockEntities.create(pos, state);
    }
}
