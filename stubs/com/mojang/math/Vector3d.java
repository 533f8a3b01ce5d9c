// Stand-in for Mojang's mutable double 3D vector.
package com.mojang.math;

public class Vector3d {
    public double f_86214_;
    public double f_86215_;
    public double f_86216_;

    public Vector3d(double x, double y, double z) {
        this.f_86214_ = x;
        this.f_86215_ = y;
        this.f_86216_ = z;
    }

    /** add(other) */
    public void m_176291_(Vector3d other) {
        this.f_86214_ += other.f_86214_;
        this.f_86215_ += other.f_86215_;
        this.f_86216_ += other.f_86216_;
    }

    /** scale(factor) */
    public void m_176283_(double factor) {
        this.f_86214_ *= factor;
        this.f_86215_ *= factor;
        this.f_86216_ *= factor;
    }
}
