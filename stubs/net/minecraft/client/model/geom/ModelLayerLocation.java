// Stand-in for Minecraft's model layer name: a model and its layer.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public final class ModelLayerLocation {
    private final ResourceLocation model;
    private final String layer;

    public ModelLayerLocation(ResourceLocation model, String layer) {
        this.model = model;
        this.layer = layer;
    }

    /** getModel */
    public ResourceLocation m_171123_() {
        return model;
    }

    @Override
    public String toString() {
        return model + "#" + layer;
    }
}
