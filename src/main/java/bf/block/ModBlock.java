package bf.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Base of the mod's own decoration blocks. Bullets pass through them unless they are
 * {@link TransparentBlock}s (which, for the ray, count like any other block).
 */
public class ModBlock extends Block {
    public ModBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
