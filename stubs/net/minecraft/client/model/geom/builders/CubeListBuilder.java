// Stand-in for Minecraft's cube list builder: the boxes of a model part (kept as their count; no geometry is built).
package net.minecraft.client.model.geom.builders;

public class CubeListBuilder {
    private int cubes;

    /** create */
    public static CubeListBuilder m_171558_() {
        return new CubeListBuilder();
    }

    /** texOffs */
    public CubeListBuilder m_171514_(int u, int v) {
        return this;
    }

    /** addBox(x, y, z, width, height, depth) */
    public CubeListBuilder m_171481_(float x, float y, float z, float width, float height, float depth) {
        cubes++;
        return this;
    }

    /** addBox(x, y, z, width, height, depth, deformation) */
    public CubeListBuilder m_171488_(float x, float y, float z, float width, float height, float depth, CubeDeformation deformation) {
        cubes++;
        return this;
    }
}
