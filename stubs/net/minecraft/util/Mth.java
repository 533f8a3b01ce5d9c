// Stand-in for Minecraft's math helpers (plain arithmetic).
package net.minecraft.util;

public class Mth {
    public static double m_14008_(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    public static float m_14031_(float value) {
        return (float) Math.sin(value);
    }

    public static float m_14089_(float value) {
        return (float) Math.cos(value);
    }

    public static float m_14036_(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static int m_14045_(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    public static int m_14107_(double value) {
        return (int) Math.floor(value);
    }

    public static float m_14116_(float value) {
        return (float) Math.sqrt(value);
    }

    public static double m_14136_(double y, double x) {
        return Math.atan2(y, x);
    }

    public static double m_14139_(double delta, double start, double end) {
        return start + delta * (end - start);
    }

    public static int m_14143_(float value) {
        return (int) Math.floor(value);
    }

    public static float m_14154_(float value) {
        return Math.abs(value);
    }

    public static int m_14167_(float value) {
        return (int) Math.ceil(value);
    }

    /** wrapDegrees(double): into [-180, 180) */
    public static double m_14175_(double value) {
        double wrapped = value % 360.0;
        if (wrapped >= 180.0) {
            wrapped -= 360.0;
        }
        if (wrapped < -180.0) {
            wrapped += 360.0;
        }
        return wrapped;
    }

    /** wrapDegrees(float): into [-180, 180) */
    public static float m_14177_(float value) {
        return (float) m_14175_(value);
    }

    public static float m_14179_(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    /** randomBetween */
    public static float m_216283_(RandomSource random, float min, float max) {
        return random.m_188501_() * (max - min) + min;
    }
}
