// Stand-in for Mojang's 3x3 float matrix (the normal matrix of a pose; real arithmetic).
package com.mojang.math;

public final class Matrix3f {
    /** Entries m[row * 3 + col]. */
    final float[] m = new float[9];

    public Matrix3f() {
    }

    public Matrix3f(Matrix3f other) {
        System.arraycopy(other.m, 0, m, 0, 9);
    }

    public Matrix3f(Quaternion q) {
        Matrix4f r = new Matrix4f(q);
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                m[i * 3 + j] = r.get(i, j);
            }
        }
    }

    /** setIdentity */
    public void m_8180_() {
        java.util.Arrays.fill(m, 0F);
        m[0] = m[4] = m[8] = 1F;
    }

    /** mul(Matrix3f): this = this * other */
    public void m_8178_(Matrix3f other) {
        float[] r = new float[9];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                float s = 0;
                for (int k = 0; k < 3; k++) {
                    s += m[i * 3 + k] * other.m[k * 3 + j];
                }
                r[i * 3 + j] = s;
            }
        }
        System.arraycopy(r, 0, m, 0, 9);
    }

    /** mul(Quaternion) */
    public void m_122261_(Quaternion q) {
        m_8178_(new Matrix3f(q));
    }

    /** createScaleMatrix */
    public static Matrix3f m_8174_(float x, float y, float z) {
        Matrix3f r = new Matrix3f();
        r.m[0] = x;
        r.m[4] = y;
        r.m[8] = z;
        return r;
    }

    /** copy */
    public Matrix3f m_8183_() {
        return new Matrix3f(this);
    }
}
