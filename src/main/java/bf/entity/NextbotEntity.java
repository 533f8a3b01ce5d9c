package bf.entity;

import app.game.command.ArenaConfig;

import bf.game.GameState;
import bf.game.PlayerUtil;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * The nextbot a randomat lets loose in a trouble-town round: it runs straight at the nearest
 * living player of its game and kills whoever it touches. It leaves when its round is over.
 */
public class NextbotEntity extends PathfinderMob {
    /** Blocks per tick it runs, a little faster than a sprinting player. */
    public static final double SPEED = 0.35D;
    /** How close it has to be to catch a player. */
    public static final double REACH = 1.2D;

    @Nullable
    private ArenaConfig config;

    public NextbotEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    /** Its attributes: as fast as {@link #SPEED}, and hard to stop. */
    public static net.minecraft.world.entity.ai.attributes.AttributeSupplier.Builder createAttributes() {
        return net.minecraft.world.entity.Mob.m_21552_().m_22268_(net.minecraft.world.entity.ai.attributes.Attributes.f_22279_, SPEED)
                .m_22268_(net.minecraft.world.entity.ai.attributes.Attributes.f_22276_, 1000.0D);
    }

    /** The game whose players it hunts. */
    public void setConfig(ArenaConfig config) {
        this.config = config;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.f_19853_.m_5776_() || this.config == null || this.m_213877_()) return;
        if (this.config.getState() != GameState.GAME) {
            this.m_146870_();
            return;
        }
        ServerPlayer target = this.findTarget();
        if (target == null) {
            this.m_21573_().m_26573_();
        } else if (this.m_20280_(target) <= REACH * REACH) {
            target.m_6469_(new EntityDamageSource("mob", this), Float.MAX_VALUE);
        } else {
            this.m_21573_().m_26519_(target.m_20185_(), target.m_20186_(), target.m_20189_(), 1.0D);
        }
    }

    /** The nearest living player of its game who is not watching (a frozen player is a dead one). */
    @Nullable
    private ServerPlayer findTarget() {
        ServerPlayer nearest = null;
        for (UUID uuid : this.config.getGameMode().getPlayers()) {
            ServerPlayer player = PlayerUtil.getPlayer(uuid);
            if (player == null || !player.m_6084_() || player.m_5833_() || com.cyvovia.soldafen.common.player.PlayerDataCache.getPlayerData(player).isFrozen() || player.f_19853_ != this.f_19853_) continue;
            if (nearest == null || this.m_20280_(player) < this.m_20280_(nearest)) nearest = player;
        }
        return nearest;
    }
}
