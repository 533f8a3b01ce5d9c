// Stand-in for GeckoLib's built cube: its six faces from an origin and size (model units), pivot and rotation.
package software.bernie.geckolib3.geo.render.built;

import com.mojang.math.Vector3f;

public class GeoCube {
    public final GeoQuad[] quads = new GeoQuad[6];
    public final Vector3f pivot;
    public final Vector3f rotation;
    public final Vector3f size;

    /** A cube from origin (x, y, z) of the given size, in model units (1/16 block). */
    public GeoCube(Vector3f origin, Vector3f size, Vector3f pivot, Vector3f rotation) {
        this.size = size;
        this.pivot = pivot;
        this.rotation = rotation;
        float x0 = origin.m_122239_() / 16F, y0 = origin.m_122260_() / 16F, z0 = origin.m_122269_() / 16F;
        float x1 = x0 + size.m_122239_() / 16F, y1 = y0 + size.m_122260_() / 16F, z1 = z0 + size.m_122269_() / 16F;
        quads[0] = face(0F, 0F, -1F, x1, y0, z0, x0, y0, z0, x0, y1, z0, x1, y1, z0);
        quads[1] = face(0F, 0F, 1F, x0, y0, z1, x1, y0, z1, x1, y1, z1, x0, y1, z1);
        quads[2] = face(-1F, 0F, 0F, x0, y0, z0, x0, y0, z1, x0, y1, z1, x0, y1, z0);
        quads[3] = face(1F, 0F, 0F, x1, y0, z1, x1, y0, z0, x1, y1, z0, x1, y1, z1);
        quads[4] = face(0F, 1F, 0F, x0, y1, z1, x1, y1, z1, x1, y1, z0, x0, y1, z0);
        quads[5] = face(0F, -1F, 0F, x0, y0, z0, x1, y0, z0, x1, y0, z1, x0, y0, z1);
    }

    private static GeoQuad face(float nx, float ny, float nz, float... p) {
        GeoVertex[] vertices = new GeoVertex[4];
        float[][] uv = {{0F, 1F}, {1F, 1F}, {1F, 0F}, {0F, 0F}};
        for (int i = 0; i < 4; i++) {
            vertices[i] = new GeoVertex(p[i * 3], p[i * 3 + 1], p[i * 3 + 2], uv[i][0], uv[i][1]);
        }
        return new GeoQuad(vertices, new Vector3f(nx, ny, nz));
    }
}
