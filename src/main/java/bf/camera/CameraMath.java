package bf.camera;

/**
 * Angle helpers for the camera paths.
 */
public final class CameraMath {

    private CameraMath() {
    }

    /**
     * Turns from one angle toward another in degrees along the shorter way round: t 0 gives from,
     * t 1 gives the target (as an angle equal to to modulo 360). From 170 to -170 passes through
     * 180 rather than 0.
     */
    public static double interpolateRotation(double from, double to, double t) {
        double delta = ((to - from) % 360.0 + 540.0) % 360.0 - 180.0;
        return from + delta * t;
    }
}
