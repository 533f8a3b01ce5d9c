// Stand-in for Minecraft's entity renderer provider and the context renderers are built with.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    /** create */
    EntityRenderer<T> m_174009_(Context context);

    class Context {
        private final EntityRenderDispatcher entityRenderDispatcher;

        public Context(EntityRenderDispatcher entityRenderDispatcher) {
            this.entityRenderDispatcher = entityRenderDispatcher;
        }

        private net.minecraft.client.model.geom.EntityModelSet modelSet = new net.minecraft.client.model.geom.EntityModelSet();

        public Context(EntityRenderDispatcher entityRenderDispatcher, ItemRenderer itemRenderer, net.minecraft.client.renderer.block.BlockRenderDispatcher blockRenderer,
                       net.minecraft.client.renderer.ItemInHandRenderer itemInHandRenderer, net.minecraft.server.packs.resources.ResourceManager resourceManager,
                       net.minecraft.client.model.geom.EntityModelSet modelSet, net.minecraft.client.gui.Font font) {
            this(entityRenderDispatcher);
            this.modelSet = modelSet;
        }

        /** bakeLayer */
        public net.minecraft.client.model.geom.ModelPart m_174023_(net.minecraft.client.model.geom.ModelLayerLocation layer) {
            return modelSet.m_171103_(layer);
        }

        /** getItemRenderer: the game's item renderer */
        public ItemRenderer m_174025_() {
            return net.minecraft.client.Minecraft.m_91087_().m_91291_();
        }

        /** getEntityRenderDispatcher */
        public EntityRenderDispatcher m_174022_() {
            return entityRenderDispatcher;
        }
    }
}
