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

    @Override
    public String toString() {
        return model + "#" + layer;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ModelLayerLocation location && model.equals(location.model) && layer.equals(location.layer);
    }

    @Override
    public int hashCode() {
        return 31 * model.hashCode() + layer.hashCode();
    }
}
