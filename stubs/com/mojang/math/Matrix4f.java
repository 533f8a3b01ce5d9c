// Stand-in for Mojang's 4x4 float matrix (row-major, real arithmetic).
package com.mojang.math;

public final class Matrix4f {
    /** Entries m[row * 4 + col]. */
    final float[] m = new float[16];

    public Matrix4f() {
    }

    public Matrix4f(Matrix4f other) {
        System.arraycopy(other.m, 0, m, 0, 16);
    }

    public Matrix4f(Quaternion q) {
        float x = q.m_80140_(), y = q.m_80150_(), z = q.m_80153_(), w = q.m_80156_();
        float xx = 2 * x * x, yy = 2 * y * y, zz = 2 * z * z;
        float xy = x * y, yz = y * z, zx = z * x, xw = x * w, yw = y * w, zw = z * w;
        m[0] = 1 - yy - zz;
        m[5] = 1 - zz - xx;
        m[10] = 1 - xx - yy;
        m[15] = 1;
        m[4] = 2 * (xy + zw);
        m[1] = 2 * (xy - zw);
        m[8] = 2 * (zx - yw);
        m[2] = 2 * (zx + yw);
        m[9] = 2 * (yz + xw);
        m[6] = 2 * (yz - xw);
    }

    /** setIdentity */
    public void m_27624_() {
        java.util.Arrays.fill(m, 0F);
        m[0] = m[5] = m[10] = m[15] = 1F;
    }

    /** multiply(Matrix4f): this = this * other */
    public void m_27644_(Matrix4f other) {
        float[] r = new float[16];
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                float s = 0;
                for (int k = 0; k < 4; k++) {
                    s += m[i * 4 + k] * other.m[k * 4 + j];
                }
                r[i * 4 + j] = s;
            }
        }
        System.arraycopy(r, 0, m, 0, 16);
    }

    /** multiply(Quaternion) */
    public void m_27646_(Quaternion q) {
        m_27644_(new Matrix4f(q));
    }

    /** multiplyWithTranslation */
    public void m_27648_(float x, float y, float z) {
        for (int i = 0; i < 4; i++) {
            m[i * 4 + 3] += m[i * 4] * x + m[i * 4 + 1] * y + m[i * 4 + 2] * z;
        }
    }

    /** createScaleMatrix */
    public static Matrix4f m_27632_(float x, float y, float z) {
        Matrix4f r = new Matrix4f();
        r.m[0] = x;
        r.m[5] = y;
        r.m[10] = z;
        r.m[15] = 1F;
        return r;
    }

    /** copy */
    public Matrix4f m_27658_() {
        return new Matrix4f(this);
    }

    /** The entry at the given row and column. */
    public float get(int row, int col) {
        return m[row * 4 + col];
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Matrix4f other && java.util.Arrays.equals(m, other.m);
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(m);
    }
}
