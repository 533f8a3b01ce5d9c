package bf.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * A mod block that explosions break, where games allow block damage; it then reacts to the blast
 * that came from the given position.
 */
public abstract class ExplodableBlock extends ModBlock {
    protected ExplodableBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public abstract void onExplode(Level level, BlockPos pos, BlockState state, Vec3 source);
}
