/*
 * A looping sound bound to a vehicle whose per-call update copies the vehicle's position and steps
 * pitch and volume toward targets set by engine and key state. Two flags set when the instance is
 * built decide which key state makes it audible. A separate lodOffset fades with the engine state
 * and scales the final volume. The instance reports itself finished according to the vehicle's
 * m_6084_ state.
 */
package soldafen.vehicle.sound;

import app.vehicle.VehicleEntity;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

public class EngineSoundInstance<V extends VehicleEntity> extends SimpleSoundInstance implements TickableSoundInstance {
    static final float baseVolume = 2.5f;
    final V vehicle;
    private final boolean stopsOnIdle;
    private final boolean forwardOnly;
    /**
     * Starts at 0 and moves within 0 to 1. It scales the volume, so the first call after creation
     * with the engine on multiplies the volume by 0.1.
     */
    private float lodOffset = 0.f;

    public EngineSoundInstance(V vehicle, boolean stopOnIdle, boolean forwardOnly, boolean looping, SoundEvent sound, float volume, float pitch, Vec3 pos) {
        super(sound, SoundSource.NEUTRAL, volume, pitch, SoundInstance.m_235150_(), pos.f_82479_, pos.f_82480_, pos.f_82481_);
        this.stopsOnIdle = stopOnIdle;
        this.forwardOnly = forwardOnly;
        this.vehicle = vehicle;
        // The looping flag is stored in the inherited field f_119578_.
        this.f_119578_ = looping;
    }

    public void setPitch(float pitch) {
        this.f_119574_ = pitch;
    }

    public void setVolume(float volume) {
        this.f_119573_ = volume;
    }

    @Override
    public boolean m_7801_() {
        return !this.vehicle.m_6084_();
    }

    @Override
    public void m_7788_() {
        boolean engineOn = this.vehicle.isEngineOn();
        boolean selfMoving = this.vehicle.isForwardHeld() || this.vehicle.isBackHeld();
        boolean sprintHeld = this.vehicle.isSprintHeld();
        boolean turning = this.vehicle.isLeftHeld() || this.vehicle.isRightHeld();
        boolean volumeState = false;
        Vec3 vec3 = this.vehicle.m_20318_(1.0F);
        // fades in quickly while the engine runs and out slowly when it stops
        this.lodOffset = Mth.m_14036_(this.lodOffset + (engineOn ? 0.1f : -0.025f), 0.f, 1.f);
        this.f_119575_ = vec3.f_82479_;
        this.f_119576_ = vec3.f_82480_;
        this.f_119577_ = vec3.f_82481_;
        // forwardOnly: audible while turning left or right; stopsOnIdle: while forward or back is
        // held; neither: only without them.
        if (this.forwardOnly) {
            if (turning) {
                volumeState = true;
            }
        } else if (this.stopsOnIdle && selfMoving) {
            volumeState = true;
        } else if (!this.stopsOnIdle && !selfMoving) {
            volumeState = true;
        }
        // Sprinting without turning raises the target pitch to 1.1. At 0.01 per call, a pitch of
        // 1.0 reaches it in ten calls. min and max stop the pitch at the target without
        // overshooting it.
        float targetPitch = sprintHeld && !turning ? 1.1f : 1.0f;
        if (this.f_119574_ < targetPitch) {
            this.f_119574_ = Math.min(this.f_119574_ + 0.01f, targetPitch);
        } else if (this.f_119574_ > targetPitch) {
            this.f_119574_ = Math.max(this.f_119574_ - 0.01f, targetPitch);
        }
        float targetVolume = volumeState ? 0.05f : -0.05f;
        // The volume moves by 0.05 per call before lodOffset scales it, and the scaled value is
        // stored back. For example, a volume of 0.5 with volumeState true and lodOffset at 1
        // becomes 0.55.
        this.f_119573_ = Mth.m_14036_(this.f_119573_ + targetVolume, 0.f, 1.f) * this.lodOffset;
    }
}
