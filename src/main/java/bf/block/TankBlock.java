package bf.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * The block a tank's model stands on: its body and turret each face one of eight directions, in
 * steps of 45 degrees.
 */
public class TankBlock extends Block {
    public static final IntegerProperty TURRET_ROTATION = IntegerProperty.m_61631_("turret_rotation", 0, 7);
    public static final IntegerProperty BODY_ROTATION = IntegerProperty.m_61631_("body_rotation", 0, 7);

    public TankBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
