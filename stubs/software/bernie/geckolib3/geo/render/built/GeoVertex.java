// Stand-in for GeckoLib's built vertex: a position and texture coordinates.
package software.bernie.geckolib3.geo.render.built;

import com.mojang.math.Vector3f;

public class GeoVertex {
    public final Vector3f position;
    public float textureU;
    public float textureV;

    public GeoVertex(float x, float y, float z, float u, float v) {
        this.position = new Vector3f(x, y, z);
        this.textureU = u;
        this.textureV = v;
    }
}
