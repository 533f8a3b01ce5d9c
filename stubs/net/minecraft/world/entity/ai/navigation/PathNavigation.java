// Stand-in for Minecraft's mob navigation: walks straight towards the goal position at the given speed (no path finding).
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
    protected final Mob f_26494_;
    protected final Level f_26495_;
    private Vec3 goal;
    private double speed;

    protected PathNavigation(Mob mob, Level level) {
        this.f_26494_ = mob;
        this.f_26495_ = level;
    }

    /** moveTo: true when there is somewhere to go. */
    public boolean m_26519_(double x, double y, double z, double speed) {
        this.goal = new Vec3(x, y, z);
        this.speed = speed;
        return true;
    }

    /** stop */
    public void m_26573_() {
        this.goal = null;
    }

    /** isDone */
    public boolean m_26571_() {
        return goal == null;
    }

    /** tick: one step of at most the speed towards the goal, done within half a block. */
    public void m_7638_() {
        if (goal == null) return;
        Vec3 at = f_26494_.m_20182_();
        Vec3 to = goal.m_82546_(at);
        double length = to.m_82553_();
        if (length < 0.5) {
            goal = null;
            return;
        }
        Vec3 step = to.m_82490_(Math.min(speed, length) / length);
        f_26494_.m_6034_(at.f_82479_ + step.f_82479_, at.f_82480_ + step.f_82480_, at.f_82481_ + step.f_82481_);
    }
}
