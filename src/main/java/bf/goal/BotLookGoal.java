package bf.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

import soldafen.bot.BotEntity;

/**
 * Out of combat, looks at the nearest player within range.
 */
public class BotLookGoal extends Goal {
    private final BotEntity bot;
    private final float range;
    private Player lookAt;

    public BotLookGoal(BotEntity bot, float range) {
        this.bot = bot;
        this.range = range;
        this.m_7021_(EnumSet.of(Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (this.bot.m_5448_() != null) return false;
        this.lookAt = null;
        double best = this.range;
        AABB area = this.bot.m_20191_().m_82400_(this.range);
        for (Player player : this.bot.f_19853_.m_45976_(Player.class, area)) {
            float distance = this.bot.m_20270_(player);
            if (distance <= best) {
                best = distance;
                this.lookAt = player;
            }
        }
        return this.lookAt != null;
    }

    @Override
    public void m_8037_() {
        BotGoals.face(this.bot, this.lookAt.m_146892_());
    }
}
