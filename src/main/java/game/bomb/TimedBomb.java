/*
 * Plantable bomb entity that falls at a fixed speed until it is on the ground, then stays still
 * while a fuse counts down each tick. A match set through setUp may supply the fuse length. If
 * that match listens for player use, it is notified once when the fuse runs out. disarm instead
 * marks the fuse so the next tick removes the bomb quietly. The armed flag and the label are
 * synced to clients through entity data.
 */
package game.bomb;

import com.cyvovia.soldafen.common.registry.ModSounds;

import javax.annotation.Nonnull;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import bf.game.GameSession;

import app.modifier.PlayerUseListener;

public final class TimedBomb extends Entity
{
    /**
     * Synced entity data, so clients can read the label and armed state that setLabel sets on the
     * server.
     */
    private static final EntityDataAccessor<String> DATA_LABEL = SynchedEntityData.m_135353_(TimedBomb.class, EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<Boolean> DATA_ARMED = SynchedEntityData.m_135353_(TimedBomb.class, EntityDataSerializers.f_135035_);

    private final float scale = 1f;
    // Ticks until detonation; -10 marks a disarmed bomb
    private int fuse = 900;
    /**
     * Guards explode so the listener is notified at most once.
     */
    private boolean exploded;
    private GameSession<?, ?, ?, ?> match;
    private boolean landed = false;
    private Player owner;

    public TimedBomb(EntityType<?> entityType, Level level)
    {
        super(entityType, level);
    }

    /**
     * When the match is a PlayerUseListener, its limit replaces the default fuse of 900 ticks, 45
     * seconds at twenty ticks per second.
     */
    public void setUp(@Nonnull GameSession<?, ?, ?, ?> match, @Nonnull Player owner)
    {
        this.match = match;
        this.owner = owner;
        if (match instanceof PlayerUseListener listener)
        {
            this.fuse = listener.getLimit();
        }
    }

    @Override
    protected void m_8097_()
    {
        this.f_19804_.m_135372_(DATA_LABEL, "");
        this.f_19804_.m_135372_(DATA_ARMED, false);
    }

    @Override
    public void m_8119_()
    {
        super.m_8119_();
        // Motion is read before the landing logic, so each move uses the previous tick's motion,
        // and a change set here takes effect next tick.
        Vec3 currentMotion = this.m_20184_();
        Vec3 entityVec = this.m_20318_(1f);
        this.f_19790_ = entityVec.f_82479_;
        this.f_19791_ = entityVec.f_82480_;
        this.f_19792_ = entityVec.f_82481_;
        if (this.landed) this.m_20334_(0d, 0d, 0d);
        else if (this.m_20096_()) this.landed = true;
        else
        {
            // Until it touches the ground, the bomb falls at a constant 0.5 blocks per tick
            // instead of accelerating.
            this.m_20334_(0d, -.5d, 0d);
        }
        this.m_6478_(MoverType.SELF, currentMotion);
        // A disarmed bomb is removed on its next tick before the fuse is read, so it never
        // explodes.
        if (this.fuse == -10)
        {
            this.m_146870_();
            return;
        }
        if (this.fuse > 0) --this.fuse;
        // Reaching zero plays the explosion sound and then explodes; explode also discards the
        // entity.
        if (this.fuse <= 0)
        {
            this.f_19853_.m_7785_(entityVec.f_82479_, entityVec.m_7098_(), entityVec.m_7094_(), ModSounds.SOUND_ITEM_BOMB_EXPLODE.get(), SoundSource.BLOCKS, 1.0f, 20f, false);

            this.explode();
        }
    }

    private void explode()
    {
        this.m_20318_(1f);
        if (!this.exploded)
        {
            if (this.match instanceof PlayerUseListener listener)
            {
                listener.onUse(this, this.f_19853_, this.owner);
            }
            this.exploded = true;
        }
        this.m_146870_();
    }

    public void setLabel(boolean isArmed, String label)
    {
        this.f_19804_.m_135381_(DATA_ARMED, isArmed);
        this.f_19804_.m_135381_(DATA_LABEL, label);
    }

    public boolean isArmed()
    {
        return this.f_19804_.m_135370_(DATA_ARMED);
    }

    public String getLabel()
    {
        return this.f_19804_.m_135370_(DATA_LABEL);
    }

    /**
     * The game the bomb was planted in; null until it is set up.
     */
    public GameSession<?, ?, ?, ?> getMatch()
    {
        return this.match;
    }

    public boolean isExpired()
    {
        return this.fuse == -10;
    }

    public void disarm()
    {
        if (this.fuse != -10)
        {
            this.fuse = -10;
        }
    }

    @Override
    protected void m_7378_(@Nonnull CompoundTag tag) {}

    @Override
    protected void m_7380_(@Nonnull CompoundTag tag) {}

    @Override
    @Nonnull
    public Packet<?> m_5654_()
    {
        return new ClientboundAddEntityPacket(this);
    }
}
