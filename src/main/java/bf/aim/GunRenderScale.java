package bf.aim;

/**
 * The scale a gun model is drawn at while aimed through its scope: size, scope size and depth.
 */
public class GunRenderScale {
    public final float scale;
    public final float scopeScale;
    public final float depth;

    public GunRenderScale(float scale, float scopeScale, float depth) {
        this.scale = scale;
        this.scopeScale = scopeScale;
        this.depth = depth;
    }
}
