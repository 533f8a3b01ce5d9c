package bf.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

import soldafen.bot.BotEntity;

/**
 * In combat, closes in on the target while it is within range, stopping at fighting distance.
 */
public class BotAttackMoveGoal extends Goal {
    /** The bot stops closing in this near to its target. */
    private static final double FIGHTING_DISTANCE = 8.0;
    private final BotEntity bot;
    private final double speed;
    private final float range;

    public BotAttackMoveGoal(BotEntity bot, double speed, float range) {
        this.bot = bot;
        this.speed = speed;
        this.range = range;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = this.bot.m_5448_();
        if (target == null || !target.m_6084_()) return false;
        float distance = this.bot.m_20270_(target);
        return distance > FIGHTING_DISTANCE && distance <= this.range;
    }

    @Override
    public void m_8037_() {
        LivingEntity target = this.bot.m_5448_();
        if (target != null) {
            this.bot.m_21573_().m_26519_(target.m_20185_(), target.m_20186_(), target.m_20189_(), this.speed);
        }
    }

    @Override
    public void m_8041_() {
        this.bot.m_21573_().m_26573_();
    }
}
