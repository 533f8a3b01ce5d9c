// Stand-in for Minecraft's view frustum: what the camera can see, as a cone around its look direction as wide as the field of view across the window's diagonal.
package net.minecraft.client.renderer.culling;

import net.minecraft.client.Camera;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Frustum {
    private final Vec3 position;
    private final Vec3 look;
    private final double cosHalfAngle;

    /** The camera's frustum for a vertical field of view in degrees and the window's aspect ratio. */
    public Frustum(Camera camera, double fovDegrees, double aspect) {
        this.position = camera.m_90583_();
        double yaw = Math.toRadians(camera.m_90590_());
        double pitch = Math.toRadians(camera.m_90589_());
        this.look = new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
        double halfTan = Math.tan(Math.toRadians(fovDegrees) / 2.0);
        this.cosHalfAngle = Math.cos(Math.atan(halfTan * Math.sqrt(1.0 + aspect * aspect)));
    }

    /** isVisible: the box holds the camera, or its centre or one of its corners lies within the view cone */
    public boolean m_113029_(AABB box) {
        if (position.f_82479_ >= box.f_82288_ && position.f_82479_ <= box.f_82291_ && position.f_82480_ >= box.f_82289_
                && position.f_82480_ <= box.f_82292_ && position.f_82481_ >= box.f_82290_ && position.f_82481_ <= box.f_82293_) {
            return true;
        }
        for (int i = 0; i < 9; i++) {
            double dx = (i == 8 ? (box.f_82288_ + box.f_82291_) / 2.0 : (i & 1) == 0 ? box.f_82288_ : box.f_82291_) - position.f_82479_;
            double dy = (i == 8 ? (box.f_82289_ + box.f_82292_) / 2.0 : (i & 2) == 0 ? box.f_82289_ : box.f_82292_) - position.f_82480_;
            double dz = (i == 8 ? (box.f_82290_ + box.f_82293_) / 2.0 : (i & 4) == 0 ? box.f_82290_ : box.f_82293_) - position.f_82481_;
            double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
            if (length > 0.0 && (dx * look.f_82479_ + dy * look.f_82480_ + dz * look.f_82481_) / length >= cosHalfAngle) {
                return true;
            }
        }
        return false;
    }
}
