package bf.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A mod block the aim does not settle on (the gun is not pulled in when it is close).
 */
public class BlockTypeA extends ModBlock {
    public BlockTypeA(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
