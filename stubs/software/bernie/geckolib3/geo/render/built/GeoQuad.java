// Stand-in for GeckoLib's built quad: four vertices and a normal.
package software.bernie.geckolib3.geo.render.built;

import com.mojang.math.Vector3f;

public class GeoQuad {
    public final GeoVertex[] vertices;
    public final Vector3f normal;

    public GeoQuad(GeoVertex[] vertices, Vector3f normal) {
        this.vertices = vertices;
        this.normal = normal;
    }
}
