// Stand-in for Minecraft's camera: position and rotation of the view, set up from the entity it follows.
package net.minecraft.client;

import com.mojang.math.Quaternion;
import com.mojang.math.Vector3f;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Camera {
    private Vec3 position = Vec3.f_82478_;
    private float xRot;
    private float yRot;
    private Quaternion rotation = new Quaternion(0F, 0F, 0F, 1F);
    private Entity entity;

    /** setup: the camera sits at the eyes of the entity it follows and looks its way */
    public void m_90575_(Entity entity, float partialTick) {
        this.entity = entity;
        this.position = new Vec3(entity.m_20185_(), entity.m_20188_(), entity.m_20189_());
        setRotation(entity.m_146908_(), entity.m_146909_());
    }

    private void setRotation(float yRot, float xRot) {
        this.xRot = xRot;
        this.yRot = yRot;
        Quaternion q = new Quaternion(0F, 0F, 0F, 1F);
        q.m_80148_(Vector3f.f_122225_.m_122240_(-yRot));
        q.m_80148_(Vector3f.f_122223_.m_122240_(xRot));
        this.rotation = q;
    }

    /** getPosition */
    public Vec3 m_90583_() {
        return position;
    }

    /** rotation */
    public Quaternion m_90591_() {
        return rotation;
    }

    /** getXRot */
    public float m_90589_() {
        return xRot;
    }

    /** getYRot */
    public float m_90590_() {
        return yRot;
    }

    /** getEntity */
    public Entity m_90592_() {
        return entity;
    }
}
