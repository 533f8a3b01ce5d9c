package app.clienthooks;

/**
 * Where a held item sits in first person: an offset, a rotation in degrees and a scale.
 */
public class HandTransform {
    public final double offsetX, offsetY, offsetZ;
    public final float rotationX, rotationY, rotationZ, scale;

    public HandTransform(double offsetX, double offsetY, double offsetZ, float rotationX, float rotationY, float rotationZ) {
        // Scale defaults to 1.
        this(offsetX, offsetY, offsetZ, rotationX, rotationY, rotationZ, 1.0F);
    }

    public HandTransform(double offsetX, double offsetY, double offsetZ, float rotationX, float rotationY, float rotationZ, float scale) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
        this.rotationX = rotationX;
        this.rotationY = rotationY;
        this.rotationZ = rotationZ;
        this.scale = scale;
    }
}
