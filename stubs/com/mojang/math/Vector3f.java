// Stand-in for Mojang's float 3D vector.
package com.mojang.math;

public class Vector3f {
    public static final Vector3f f_176763_ = new Vector3f(0F, 0F, 0F);
    public static final Vector3f f_122223_ = new Vector3f(1F, 0F, 0F);
    public static final Vector3f f_122225_ = new Vector3f(0F, 1F, 0F);
    public static final Vector3f f_122227_ = new Vector3f(0F, 0F, 1F);
    private float x;
    private float y;
    private float z;

    public Vector3f(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float m_122239_() {
        return x;
    }

    public float m_122260_() {
        return y;
    }

    public float m_122269_() {
        return z;
    }

    /** rotationDegrees: the rotation about this axis */
    public Quaternion m_122240_(float degrees) {
        return new Quaternion(this, degrees, true);
    }

    /** rotation (radians) about this axis */
    public Quaternion m_122270_(float radians) {
        return new Quaternion(this, radians, false);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Vector3f v && v.x == x && v.y == y && v.z == z;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(x, y, z);
    }

    /** transform(quaternion): rotates this vector in place */
    public void m_122251_(Quaternion q) {
        Quaternion r = new Quaternion(q);
        r.m_80148_(new Quaternion(x, y, z, 0F));
        Quaternion conj = new Quaternion(-q.m_80140_(), -q.m_80150_(), -q.m_80153_(), q.m_80156_());
        r.m_80148_(conj);
        this.x = r.m_80140_();
        this.y = r.m_80150_();
        this.z = r.m_80153_();
    }

    /** mul(scale) */
    public void m_122261_(float scale) {
        this.x *= scale;
        this.y *= scale;
        this.z *= scale;
    }

    /** add(x, y, z) */
    public void m_122272_(float dx, float dy, float dz) {
        this.x += dx;
        this.y += dy;
        this.z += dz;
    }
}
