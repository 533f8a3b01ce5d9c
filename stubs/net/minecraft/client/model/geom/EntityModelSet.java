// Stand-in for Minecraft's baked entity model set: a player root for every layer asked for.
package net.minecraft.client.model.geom;

public class EntityModelSet {
    /** bakeLayer */
    public ModelPart m_171103_(ModelLayerLocation layer) {
        return net.minecraft.client.model.PlayerModel.bakePlayerRoot();
    }
}
