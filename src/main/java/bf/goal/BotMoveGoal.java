package bf.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;

import soldafen.bot.BotEntity;

/**
 * Out of combat, walks the bot to its target position when that lies within range and more than
 * two blocks away.
 */
public class BotMoveGoal extends Goal {
    private final BotEntity bot;
    private final double speed;
    private final double range;

    public BotMoveGoal(BotEntity bot, double speed, double range) {
        this.bot = bot;
        this.speed = speed;
        this.range = range;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (this.bot.isInCombat()) return false;
        BlockPos target = this.bot.getTargetPos();
        if (target == null || BlockPos.f_121853_.equals(target)) return false;
        double distance = Math.sqrt(this.bot.m_20275_(target.m_123341_() + 0.5, target.m_123342_(), target.m_123343_() + 0.5));
        return distance > 2.0 && distance <= this.range;
    }

    @Override
    public void m_8056_() {
        BlockPos target = this.bot.getTargetPos();
        this.bot.m_21573_().m_26519_(target.m_123341_() + 0.5, target.m_123342_(), target.m_123343_() + 0.5, this.speed);
    }

    @Override
    public void m_8041_() {
        this.bot.m_21573_().m_26573_();
    }
}
