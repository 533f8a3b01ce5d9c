// Stand-in for Minecraft's render layer parent: the renderer whose model and texture its layers use.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public interface RenderLayerParent<T extends Entity, M extends EntityModel<T>> {
    /** getModel */
    M m_7200_();

    /** getTextureLocation */
    ResourceLocation m_5478_(T entity);
}
