package bf.goal;

import java.util.EnumSet;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

import soldafen.bot.BotEntity;

/**
 * In combat, turns the bot towards its target's eyes, at most the given number of degrees a
 * tick.
 */
public class BotAimGoal extends Goal {
    private final BotEntity bot;
    private final float turnSpeed;

    public BotAimGoal(BotEntity bot, float turnSpeed) {
        this.bot = bot;
        this.turnSpeed = turnSpeed;
        this.m_7021_(EnumSet.of(Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = this.bot.m_5448_();
        return target != null && target.m_6084_();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = this.bot.m_5448_();
        if (target != null) {
            float yaw = this.bot.m_146908_();
            float pitch = this.bot.m_146909_();
            BotGoals.face(this.bot, target.m_146892_());
            this.bot.m_146922_(yaw + Mth.m_14036_(Mth.m_14177_(this.bot.m_146908_() - yaw), -this.turnSpeed, this.turnSpeed));
            this.bot.m_146926_(pitch + Mth.m_14036_(this.bot.m_146909_() - pitch, -this.turnSpeed, this.turnSpeed));
        }
    }
}
