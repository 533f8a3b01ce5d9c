// Stand-in for Blaze3D's pose stack: a real stack of pose and normal matrices (nothing is drawn with them).
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;
import com.mojang.math.Quaternion;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        Matrix4f pose = new Matrix4f();
        pose.m_27624_();
        Matrix3f normal = new Matrix3f();
        normal.m_8180_();
        poses.add(new Pose(pose, normal));
    }

    /** translate */
    public void m_85837_(double x, double y, double z) {
        poses.getLast().pose.m_27648_((float) x, (float) y, (float) z);
    }

    /** scale */
    public void m_85841_(float x, float y, float z) {
        Pose pose = poses.getLast();
        pose.pose.m_27644_(Matrix4f.m_27632_(x, y, z));
        if (x == y && y == z) {
            if (x < 0F) {
                pose.normal.m_8178_(Matrix3f.m_8174_(-1F, -1F, -1F));
            }
        } else {
            float ix = 1F / x, iy = 1F / y, iz = 1F / z;
            float cube = (float) Math.cbrt(ix * iy * iz);
            pose.normal.m_8178_(Matrix3f.m_8174_(cube * ix, cube * iy, cube * iz));
        }
    }

    /** mulPose */
    public void m_85845_(Quaternion rotation) {
        Pose pose = poses.getLast();
        pose.pose.m_27646_(rotation);
        pose.normal.m_122261_(rotation);
    }

    /** pushPose */
    public void m_85836_() {
        Pose pose = poses.getLast();
        poses.addLast(new Pose(pose.pose.m_27658_(), pose.normal.m_8183_()));
    }

    /** popPose */
    public void m_85849_() {
        if (poses.size() <= 1) {
            throw new IllegalStateException("Pose stack underflow");
        }
        poses.removeLast();
    }

    /** last */
    public Pose m_85850_() {
        return poses.getLast();
    }

    public static final class Pose {
        final Matrix4f pose;
        final Matrix3f normal;

        Pose(Matrix4f pose, Matrix3f normal) {
            this.pose = pose;
            this.normal = normal;
        }

        public Matrix4f m_85861_() {
            return pose;
        }

        public Matrix3f m_85864_() {
            return normal;
        }
    }
}
