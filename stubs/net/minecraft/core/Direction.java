// Stand-in for Minecraft's block face direction.
package net.minecraft.core;

public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST;

    /** getNearest: the face whose normal points most along the vector. */
    public static Direction m_122366_(double x, double y, double z) {
        double ax = Math.abs(x), ay = Math.abs(y), az = Math.abs(z);
        if (ay >= ax && ay >= az) return y < 0 ? DOWN : UP;
        if (ax >= az) return x < 0 ? WEST : EAST;
        return z < 0 ? NORTH : SOUTH;
    }

    public enum Axis {
        X, Y, Z
    }
}
