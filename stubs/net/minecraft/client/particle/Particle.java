// Stand-in for Minecraft's particle: position, motion, age and colour, ticked by the particle engine with simple gravity and ground contact.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

public abstract class Particle {
    protected final ClientLevel f_107208_;
    protected double f_107209_;
    protected double f_107210_;
    protected double f_107211_;
    protected double f_107212_;
    protected double f_107213_;
    protected double f_107214_;
    protected double f_107215_;
    protected double f_107216_;
    protected double f_107217_;
    protected boolean f_107218_;
    protected boolean f_107219_ = true;
    protected boolean f_107220_;
    protected float f_107221_ = 0.6F;
    protected float f_107222_ = 1.8F;
    protected final RandomSource f_107223_ = RandomSource.m_216327_();
    protected int f_107224_;
    protected int f_107225_;
    protected float f_107226_;
    protected float f_107227_ = 1.0F;
    protected float f_107228_ = 1.0F;
    protected float f_107229_ = 1.0F;
    protected float f_107230_ = 1.0F;
    protected float f_107231_;
    protected float f_107204_;
    protected float f_172258_ = 0.98F;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.f_107208_ = level;
        this.m_107250_(0.2F, 0.2F);
        this.m_107264_(x, y, z);
        this.f_107209_ = x;
        this.f_107210_ = y;
        this.f_107211_ = z;
        this.f_107225_ = (int) (4.0F / (f_107223_.m_188501_() * 0.9F + 0.1F));
    }

    /** The given speed plus a random spread, as Minecraft sets it. */
    public Particle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        this(level, x, y, z);
        this.f_107215_ = xSpeed + (Math.random() * 2.0 - 1.0) * 0.4;
        this.f_107216_ = ySpeed + (Math.random() * 2.0 - 1.0) * 0.4;
        this.f_107217_ = zSpeed + (Math.random() * 2.0 - 1.0) * 0.4;
        double speed = (Math.random() + Math.random() + 1.0) * 0.15;
        double length = Math.sqrt(f_107215_ * f_107215_ + f_107216_ * f_107216_ + f_107217_ * f_107217_);
        this.f_107215_ = f_107215_ / length * speed * 0.4;
        this.f_107216_ = f_107216_ / length * speed * 0.4 + 0.1;
        this.f_107217_ = f_107217_ / length * speed * 0.4;
    }

    /** setPower: scales the motion */
    public Particle m_107268_(float multiplier) {
        this.f_107215_ *= multiplier;
        this.f_107216_ = (f_107216_ - 0.1) * multiplier + 0.1;
        this.f_107217_ *= multiplier;
        return this;
    }

    /** setSize */
    protected void m_107250_(float width, float height) {
        this.f_107221_ = width;
        this.f_107222_ = height;
    }

    /** setPos */
    public void m_107264_(double x, double y, double z) {
        this.f_107212_ = x;
        this.f_107213_ = y;
        this.f_107214_ = z;
    }

    /** tick: ages, falls by gravity and moves; removed at the end of its lifetime */
    public void m_5989_() {
        this.f_107209_ = f_107212_;
        this.f_107210_ = f_107213_;
        this.f_107211_ = f_107214_;
        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
            return;
        }
        this.f_107216_ -= 0.04 * f_107226_;
        this.m_6257_(f_107215_, f_107216_, f_107217_);
        this.f_107215_ *= f_172258_;
        this.f_107216_ *= f_172258_;
        this.f_107217_ *= f_172258_;
        if (this.f_107218_) {
            this.f_107215_ *= 0.7;
            this.f_107217_ *= 0.7;
        }
    }

    /** move: with physics, a fall stops on top of the first non-air block below */
    public void m_6257_(double dx, double dy, double dz) {
        double newY = f_107213_ + dy;
        boolean blocked = false;
        if (f_107219_ && dy < 0) {
            BlockPos below = new BlockPos(f_107212_ + dx, newY, f_107214_ + dz);
            if (!f_107208_.m_8055_(below).m_60795_()) {
                newY = Math.max(f_107213_, below.m_123342_() + 1.0);
                blocked = true;
            }
        }
        this.f_107218_ = blocked;
        if (blocked) {
            this.f_107216_ = 0;
        }
        this.m_107264_(f_107212_ + dx, newY, f_107214_ + dz);
    }

    /** render: writes the particle's vertices */
    public abstract void m_5744_(VertexConsumer consumer, Camera camera, float partialTick);

    /** getRenderType */
    public abstract ParticleRenderType m_7556_();

    /** getLightColor: the packed light at the particle's block */
    protected int m_6355_(float partialTick) {
        return 0;
    }

    /** remove */
    public void m_107274_() {
        this.f_107220_ = true;
    }

    /** isAlive */
    public boolean m_107276_() {
        return !this.f_107220_;
    }
}
