package bf.goal;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/**
 * Turning helper the bot goals share.
 */
final class BotGoals {
    private BotGoals() {
    }

    /**
     * Turns the entity to look at the point (yaw and pitch in degrees, Minecraft's convention).
     */
    static void face(Entity entity, Vec3 point) {
        double dx = point.f_82479_ - entity.m_20185_();
        double dy = point.f_82480_ - entity.m_20188_();
        double dz = point.f_82481_ - entity.m_20189_();
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        entity.m_146922_(Mth.m_14177_((float) (Math.atan2(dz, dx) * (180.0 / Math.PI)) - 90.0F));
        entity.m_146926_(Mth.m_14177_((float) -(Math.atan2(dy, horizontal) * (180.0 / Math.PI))));
    }
}
