// Stand-in for Mojang's affine transformation: its translation part.
package com.mojang.math;

public final class Transformation {
    private final Matrix4f matrix;

    public Transformation(Matrix4f matrix) {
        this.matrix = matrix == null ? new Matrix4f() : new Matrix4f(matrix);
    }

    /** getTranslation: the last column of the matrix */
    public Vector3f m_175940_() {
        return new Vector3f(matrix.get(0, 3), matrix.get(1, 3), matrix.get(2, 3));
    }
}
