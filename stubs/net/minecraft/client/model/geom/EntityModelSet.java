// Stand-in for Minecraft's baked entity model set: the layers registered with a definition are baked from it; any other layer asked for gets a player root.
package net.minecraft.client.model.geom;

public class EntityModelSet {
    /** The layer definitions registered (Forge's RegisterLayerDefinitions), by layer. */
    public static final java.util.Map<ModelLayerLocation, java.util.function.Supplier<net.minecraft.client.model.geom.builders.LayerDefinition>> LAYER_DEFINITIONS = new java.util.concurrent.ConcurrentHashMap<>();

    /** bakeLayer */
    public ModelPart m_171103_(ModelLayerLocation layer) {
        java.util.function.Supplier<net.minecraft.client.model.geom.builders.LayerDefinition> definition = LAYER_DEFINITIONS.get(layer);
        return definition != null ? definition.get().m_171564_() : net.minecraft.client.model.PlayerModel.bakePlayerRoot();
    }
}
