// Stand-in for Minecraft's GlassBlock, a kind of block the mod tests blocks against.
package net.minecraft.world.level.block;

public class GlassBlock extends Block {
    public GlassBlock(net.minecraft.world.level.block.state.BlockBehaviour.Properties properties) {
        super(properties);
    }
}
