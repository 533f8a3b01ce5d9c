// Stand-in for Minecraft's SlabBlock, a kind of block the mod tests blocks against.
package net.minecraft.world.level.block;

public class SlabBlock extends Block {
    public SlabBlock(net.minecraft.world.level.block.state.BlockBehaviour.Properties properties) {
        super(properties);
    }
}
