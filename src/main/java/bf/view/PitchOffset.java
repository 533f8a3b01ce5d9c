package bf.view;

/**
 * How far the view is tilted up or down, smoothed (the gun animation follows it); the value of the
 * tick before is kept for the in-between frames.
 */
public final class PitchOffset {
    public static double offset;
    public static double prevOffset;

    private PitchOffset() {
    }
}
