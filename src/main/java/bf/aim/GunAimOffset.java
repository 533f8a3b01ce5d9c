package bf.aim;

/**
 * How far the camera moves in when aiming a gun: one value for both, or one for the sight and one
 * for the scope.
 */
public class GunAimOffset {
    public final float offset;
    public final float scopedOffset;

    public GunAimOffset(float offset) {
        this(offset, offset);
    }

    public GunAimOffset(float offset, float scopedOffset) {
        this.offset = offset;
        this.scopedOffset = scopedOffset;
    }
}
