/*
 * Fades f_119573_, starting from 0, toward a target that callers set with setTargetVolume. m_7767_
 * allows the instance only when GameManager has a current GameSession whose getId equals the
 * stored playerId.
 */
package bf.sound;

import java.util.UUID;

import bf.game.GameManager;
import bf.game.GameSession;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class PlayerFollowSound extends AbstractTickableSoundInstance {
    private final UUID playerId;
    private float targetVolume = 0.0f;

    public PlayerFollowSound(final UUID playerId, SoundEvent sound) {
        super(sound, SoundSource.PLAYERS, SoundInstance.m_235150_());
        this.playerId = playerId;
        this.f_119578_ = true;
        this.f_119573_ = 0.0f;
        this.f_119580_ = SoundInstance.Attenuation.NONE;
    }

    @Override
    public boolean m_7767_() {
        GameSession session = GameManager.getInstance().getCurrentGame();
        return session != null && session.getId().equals(this.playerId);
    }

    @Override
    public boolean m_7784_() {
        return true;
    }

    @Override
    public void m_7788_() {

        float fadeRate = 0.02f;

        // Steps 0.02 per tick and clamps at the target, then stays put once equal. From 0 toward
        // 0.05 it reads 0.02, then 0.04, then 0.05.
        if (this.f_119573_ < this.targetVolume) {
            this.f_119573_ += fadeRate;
            if (this.f_119573_ > this.targetVolume) {
                this.f_119573_ = this.targetVolume;
            }
        } else if (this.f_119573_ > this.targetVolume) {
            this.f_119573_ -= fadeRate;
            if (this.f_119573_ < this.targetVolume) {
                this.f_119573_ = this.targetVolume;
            }
        }
    }

    /**
     * Takes effect gradually over later ticks rather than at once.
     */
    public void setTargetVolume(float volume) {
        this.targetVolume = volume;
    }
}
