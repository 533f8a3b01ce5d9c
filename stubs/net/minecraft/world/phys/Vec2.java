// Stand-in for Minecraft's net.minecraft.world.phys.Vec2: a pair of floats (pitch and yaw in rotations).
package net.minecraft.world.phys;

public class Vec2 {
    public static final Vec2 f_82462_ = new Vec2(0.0F, 0.0F);
    public final float f_82470_;
    public final float f_82471_;

    public Vec2(float x, float y) {
        this.f_82470_ = x;
        this.f_82471_ = y;
    }

    @Override
    public String toString() {
        return "(" + this.f_82470_ + ", " + this.f_82471_ + ")";
    }

    /** distanceToSqr */
    public float m_165914_(Vec2 other) {
        float dx = other.f_82470_ - f_82470_, dy = other.f_82471_ - f_82471_;
        return dx * dx + dy * dy;
    }
}
