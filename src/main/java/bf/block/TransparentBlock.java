package bf.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A mod block that stops bullets like a plain block does.
 */
public class TransparentBlock extends ModBlock {
    public TransparentBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
