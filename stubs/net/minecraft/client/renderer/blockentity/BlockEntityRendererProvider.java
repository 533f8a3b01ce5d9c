// Stand-in for Minecraft's block entity renderer provider and the context renderers are built with.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    /** create */
    BlockEntityRenderer<T> m_173570_(Context context);

    class Context {
        private final BlockEntityRenderDispatcher dispatcher;
        private final ItemRenderer itemRenderer;

        public Context(BlockEntityRenderDispatcher dispatcher, ItemRenderer itemRenderer) {
            this.dispatcher = dispatcher;
            this.itemRenderer = itemRenderer;
        }

        /** getBlockEntityRenderDispatcher */
        public BlockEntityRenderDispatcher m_173581_() {
            return dispatcher;
        }

        /** getItemRenderer */
        public ItemRenderer m_234447_() {
            return itemRenderer;
        }
    }
}
