// Stand-in for Forge's entity renderer events (mod bus, client): renderer registration.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.eventbus.api.Event;

public abstract class EntityRenderersEvent extends Event {
    public static class RegisterRenderers extends EntityRenderersEvent {
        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> entityType, EntityRendererProvider<T> provider) {
            EntityRenderers.m_174036_(entityType, provider);
        }

        public <T extends net.minecraft.world.level.block.entity.BlockEntity> void registerBlockEntityRenderer(
                net.minecraft.world.level.block.entity.BlockEntityType<? extends T> type,
                net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider<T> provider) {
            net.minecraft.client.renderer.blockentity.BlockEntityRenderers.m_173590_(type, provider);
        }
    }

    /** The model layers' definitions, registered before the renderers are built. */
    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        public void registerLayerDefinition(net.minecraft.client.model.geom.ModelLayerLocation layer,
                                            java.util.function.Supplier<net.minecraft.client.model.geom.builders.LayerDefinition> supplier) {
            net.minecraft.client.model.geom.EntityModelSet.LAYER_DEFINITIONS.put(layer, supplier);
        }
    }
}
