package bf.goal;

import app.modifier.VehicleListener;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

import soldafen.bot.BotEntity;

/**
 * Keeps the bot's state up to date: in combat while it has a living target, and its target
 * position as the bot's game names it.
 */
public class BotStateGoal extends Goal {
    private final BotEntity bot;

    public BotStateGoal(BotEntity bot) {
        this.bot = bot;
    }

    @Override
    public boolean m_8036_() {
        return true;
    }

    @Override
    public void m_8037_() {
        LivingEntity target = this.bot.m_5448_();
        this.bot.setInCombat(target != null && target.m_6084_());
        if (this.bot.getMatch() instanceof VehicleListener listener) {
            Vec3 position = listener.getPosition(this.bot);
            if (position != null) {
                this.bot.setTargetPos(new BlockPos(position));
            }
        }
    }
}
