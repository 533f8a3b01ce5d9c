// Stand-in for Minecraft's cube deformation: how much a model's boxes are grown.
package net.minecraft.client.model.geom.builders;

public class CubeDeformation {
    /** NONE */
    public static final CubeDeformation f_171458_ = new CubeDeformation(0.0F);
    final float grow;

    public CubeDeformation(float grow) {
        this.grow = grow;
    }
}
