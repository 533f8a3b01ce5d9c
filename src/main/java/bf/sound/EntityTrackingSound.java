/*
 * Plays a sound that follows a LivingEntity. The constructor stores the pitch argument and the
 * entity's starting coordinates. Each tick then either stops the instance or copies the entity's
 * current coordinates into f_119575_, f_119576_ and f_119577_.
 */
package bf.sound;

import org.jetbrains.annotations.NotNull;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class EntityTrackingSound extends AbstractTickableSoundInstance {
    private final LivingEntity entity;

    public EntityTrackingSound(@NotNull final LivingEntity entity, @NotNull final SoundEvent event, final float pitch) {
        super(event, SoundSource.PLAYERS, SoundInstance.m_235150_());
        this.entity = entity;
        this.f_119578_ = false;
        this.f_119574_ = pitch;
        // The value 2.0 lasts only until the first m_7788_ call, which resets f_119573_ to 1.0 on
        // every tick that does not stop.
        this.f_119573_ = 2.0f;
        this.f_119575_ = (float) entity.m_20185_();
        this.f_119576_ = (float) entity.m_20186_();
        this.f_119577_ = (float) entity.m_20189_();
    }

    @Override
    public boolean m_7767_() {
        return !this.entity.m_20067_();
    }

    @Override
    public boolean m_7784_() {
        return true;
    }

    @Override
    public void m_7788_() {
        // Stops when m_213877_ is true, m_6084_ is false, or m_21223_ is at or below zero; the
        // coordinates then keep their last copied values.
        if (this.entity.m_213877_() || !this.entity.m_6084_() || this.entity.m_21223_() <= 0.0f) {
            this.m_119609_();
            return;
        }
        this.f_119575_ = (float) this.entity.m_20185_();
        this.f_119576_ = (float) this.entity.m_20186_();
        this.f_119577_ = (float) this.entity.m_20189_();
        this.f_119573_ = 1.0f;
    }
}
