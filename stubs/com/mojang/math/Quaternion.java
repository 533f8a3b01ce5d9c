// Stand-in for Mojang's quaternion (real arithmetic).
package com.mojang.math;

public final class Quaternion {
    public static final Quaternion f_80118_ = new Quaternion(0F, 0F, 0F, 1F);
    private float i;
    private float j;
    private float k;
    private float r;

    public Quaternion(float i, float j, float k, float r) {
        this.i = i;
        this.j = j;
        this.k = k;
        this.r = r;
    }

    public Quaternion(Vector3f axis, float angle, boolean degrees) {
        if (degrees) {
            angle *= (float) (Math.PI / 180.0);
        }
        float s = (float) Math.sin(angle / 2.0F);
        this.i = axis.m_122239_() * s;
        this.j = axis.m_122260_() * s;
        this.k = axis.m_122269_() * s;
        this.r = (float) Math.cos(angle / 2.0F);
    }

    public Quaternion(Quaternion other) {
        this(other.i, other.j, other.k, other.r);
    }

    /** fromXYZ: rotation about X, then Y, then Z (radians). */
    public static Quaternion m_175228_(float x, float y, float z) {
        Quaternion q = new Quaternion(f_80118_);
        q.m_80148_(new Quaternion((float) Math.sin(x / 2.0F), 0F, 0F, (float) Math.cos(x / 2.0F)));
        q.m_80148_(new Quaternion(0F, (float) Math.sin(y / 2.0F), 0F, (float) Math.cos(y / 2.0F)));
        q.m_80148_(new Quaternion(0F, 0F, (float) Math.sin(z / 2.0F), (float) Math.cos(z / 2.0F)));
        return q;
    }

    public float m_80140_() {
        return i;
    }

    public float m_80150_() {
        return j;
    }

    public float m_80153_() {
        return k;
    }

    public float m_80156_() {
        return r;
    }

    /** mul(Quaternion): this = this * other */
    public void m_80148_(Quaternion o) {
        float ni = r * o.i + i * o.r + j * o.k - k * o.j;
        float nj = r * o.j - i * o.k + j * o.r + k * o.i;
        float nk = r * o.k + i * o.j - j * o.i + k * o.r;
        float nr = r * o.r - i * o.i - j * o.j - k * o.k;
        i = ni;
        j = nj;
        k = nk;
        r = nr;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Quaternion q && q.i == i && q.j == j && q.k == k && q.r == r;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(i, j, k, r);
    }
}
