package bf.screenshot;

/**
 * Where the client is in taking a screenshot for the server; ScreenshotUploader reads it once a
 * frame.
 */
public final class ScreenshotState {
    /** Nothing to take. */
    public static final int IDLE = 0;
    /** The frame is captured and sent on this frame. */
    public static final int CAPTURE = 1;
    /** Asked for: one frame passes first, so the frame drawn is complete. */
    public static final int REQUESTED = 2;

    /** {@link #IDLE}, {@link #CAPTURE} or {@link #REQUESTED}. */
    public static int state = IDLE;

    private ScreenshotState() {
    }
}
