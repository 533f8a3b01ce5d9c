// Stand-in for Minecraft's ChestBlock, a kind of block the mod tests blocks against.
package net.minecraft.world.level.block;

public class ChestBlock extends Block {
    public ChestBlock(String id) {
        super(id);
    }

    public ChestBlock(net.minecraft.world.level.block.state.BlockBehaviour.Properties properties) {
        super(properties);
    }
}
