package app.util;

import net.minecraft.world.phys.Vec3;

public class Interpolation {

    /**
     * Performs linear interpolation between two values.
     *
     * @param v1      The value reached at percent 1.
     * @param v2      The value reached at percent 0.
     * @param percent The percentage to interpolate.
     * @return The interpolated value.
     */
    public static float lerp(double v1, double v2, double percent) {
        // Note the argument order: percent 0 yields v2 and percent 1 yields v1. For example,
        // lerp(10, 0, 0.25) = 2.5. The result is narrowed to float.
        return (float) (v2 + (v1 - v2) * percent);
    }

    /**
     * Performs linear interpolation between two position vectors.
     *
     * @param position The vector reached at percent 1
     * @param origin   The origin
     * @param percent  The percentage to interpolate.
     * @return The interpolated vector.
     */
    public static Vec3 lerpVec(Vec3 position, Vec3 origin, double percent) {
        // Each component passes through the float from lerp, so large coordinates lose precision.
        return new Vec3(lerp(position.f_82479_, origin.f_82479_, percent),
                lerp(position.f_82480_, origin.f_82480_, percent),
                lerp(position.f_82481_, origin.f_82481_, percent));
    }
}
