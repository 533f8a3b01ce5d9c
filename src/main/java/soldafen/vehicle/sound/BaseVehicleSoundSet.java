/*
 * Holds the sound events for a vehicle and plays them on the client. Setters replace engine sounds
 * and return this, so calls can be chained. playEngineSounds first calls playLoopSounds to keep
 * the idle and forward loops running. It then fires one-shot engine start, stop, forward-start and
 * forward-stop sounds when the engine or movement state changes. Four boolean flags carry that
 * state from one call to the next, so the one-shots depend on being called repeatedly on the same
 * instance.
 */
package soldafen.vehicle.sound;

import app.vehicle.VehicleEntity;

import com.cyvovia.soldafen.common.registry.ModSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The type bound means isEngineOn and the key-held queries are available on every vehicle passed
 * in.
 */
public class BaseVehicleSoundSet<V extends VehicleEntity> {
    /**
     * Read for position and input state each time sounds play. Subclasses in this package use it
     * as well.
     */
    final V vehicle;
    private final boolean muted = false;
    /**
     * Each sound starts with a registered default, mostly Sherman engine sounds. Setting one to
     * null silences it, because every play site checks for null first.
     */
    public SoundEvent hatchSound = ModSounds.SOUND_VEHICLE_HATCH.get();
    public SoundEvent damageSound = ModSounds.SOUND_VEHICLE_DAMAGE.get();
    public SoundEvent damageDistantSound = ModSounds.SOUND_VEHICLE_DAMAGE_DISTANT.get();
    public SoundEvent engineStartSound = ModSounds.SOUND_VEHICLE_SHERMAN_ENGINE_START.get();
    public SoundEvent engineStopSound = ModSounds.SOUND_VEHICLE_SHERMAN_ENGINE_STOP.get();
    public SoundEvent engineIdleSound = ModSounds.SOUND_VEHICLE_SHERMAN_ENGINE_IDLE.get();
    public SoundEvent engineForwardSound = ModSounds.SOUND_VEHICLE_SHERMAN_ENGINE_FORWARD.get();
    public SoundEvent engineForwardStartSound = ModSounds.SOUND_VEHICLE_SHERMAN_ENGINE_FORWARD_START.get();
    public SoundEvent engineForwardStopSound = ModSounds.SOUND_VEHICLE_SHERMAN_ENGINE_FORWARD_STOP.get();

    /**
     * These references are kept so that playLoopSounds can ask the sound manager whether a loop is
     * still running and replace it if not.
     */
    public EngineSoundInstance<V> idleSoundInstance;
    public EngineSoundInstance<V> forwardSoundInstance;
    /**
     * The flags start with start and forward-start unplayed and stop and forward-stop already
     * marked played. A new set therefore sounds only on turning on or starting to move, not on
     * being off or still.
     */
    private boolean startPlayed = false;
    private boolean stopPlayed = true;
    private boolean forwardStartPlayed = false;
    private boolean forwardStopPlayed = true;

    public BaseVehicleSoundSet(V vehicle) {
        this.vehicle = vehicle;
    }

    public BaseVehicleSoundSet<V> setHatchSound(SoundEvent hatch) {
        this.hatchSound = hatch;
        return this;
    }

    public BaseVehicleSoundSet<V> setEngineStartStopSounds(SoundEvent start, SoundEvent stop) {
        this.engineStartSound = start;
        this.engineStopSound = stop;
        return this;
    }

    public BaseVehicleSoundSet<V> setEngineIdleSound(SoundEvent idle) {
        this.engineIdleSound = idle;
        return this;
    }

    /**
     * All three fields are written before returning, so the order of these assignments has no
     * effect.
     */
    public BaseVehicleSoundSet<V> setEngineForwardSounds(SoundEvent forward, SoundEvent start, SoundEvent stop) {
        this.engineForwardSound = forward;
        this.engineForwardStopSound = stop;
        this.engineForwardStartSound = start;
        return this;
    }

    @OnlyIn(Dist.CLIENT)
    public void playEngineSounds(Minecraft minecraft) {
        // A new random source is made on each call and shared by the one-shots created in that
        // call.
        RandomSource random = RandomSource.m_216327_();
        // Loops are checked before the one-shots, so a missing loop is replaced on the same call
        // that handles a state change.
        this.playLoopSounds(minecraft);
        Vec3 vec3 = this.vehicle.m_20182_();
        SoundManager soundManager = minecraft.m_91106_();
        boolean engineOn = this.vehicle.isEngineOn();
        // Either direction key counts as moving; turning keys alone do not.
        boolean selfMoving = this.vehicle.isForwardHeld() || this.vehicle.isBackHeld();

        // one-shot start/stop sounds, played once per state change
        if (engineOn) {
            // A fresh set starts with the stop flags set, so its first call with the engine off
            // plays no stop sound.
            this.stopPlayed = false;
            // For example, with the engine off, then on, on, and off: the first on call plays the
            // start sound, the second plays nothing, and the off call plays the stop sound once.
            // If the sound is null, the flag still changes, so state tracking continues while
            // silent.
            if (!this.startPlayed) {
                this.startPlayed = true;
                if (this.engineStartSound != null) {
                    soundManager.m_120367_(new SimpleSoundInstance(this.engineStartSound, SoundSource.NEUTRAL, 2.5f, 1.0f, random, vec3.f_82479_, vec3.f_82480_, vec3.f_82481_));
                }
            }
        } else {
            this.startPlayed = false;
            // stopPlayed is cleared only while the engine is on, so repeated off calls never
            // repeat the stop sound.
            if (!this.stopPlayed) {
                this.stopPlayed = true;
                if (this.engineStopSound != null) {
                    soundManager.m_120367_(new SimpleSoundInstance(this.engineStopSound, SoundSource.NEUTRAL, 2.5f, 1.0f, random, vec3.f_82479_, vec3.f_82480_, vec3.f_82481_));
                }
            }
        }

        // Forward or back held counts as moving for the forward start and stop sounds.
        if (selfMoving) {
            this.forwardStopPlayed = false;
            // Pressing forward or back after releasing both plays the forward-start sound once.
            // Holding the key plays nothing more.
            if (!this.forwardStartPlayed) {
                this.forwardStartPlayed = true;
                if (this.engineForwardStartSound != null) {
                    soundManager.m_120367_(new SimpleSoundInstance(this.engineForwardStartSound, SoundSource.NEUTRAL, 2.5f, 1.0f, random, vec3.f_82479_, vec3.f_82480_, vec3.f_82481_));
                }
            }
        } else {
            this.forwardStartPlayed = false;
            // Releasing both direction keys plays the forward-stop sound once. It can only play
            // after the start branch has run and cleared the flag.
            if (!this.forwardStopPlayed) {
                this.forwardStopPlayed = true;
                if (this.engineForwardStopSound != null) {
                    soundManager.m_120367_(new SimpleSoundInstance(this.engineForwardStopSound, SoundSource.NEUTRAL, 2.5f, 1.0f, random, vec3.f_82479_, vec3.f_82480_, vec3.f_82481_));
                }
            }
        }
    }

    @OnlyIn(Dist.CLIENT)
    public void playLoopSounds(Minecraft minecraft) {
        SoundManager soundManager = minecraft.m_91106_();
        // The loops take their start position from m_20318_(1.0F), while the one-shots above use
        // m_20182_.
        Vec3 vec3 = this.vehicle.m_20318_(1.0F);
        // restart a loop whenever it is missing or no longer active
        if (this.engineIdleSound != null) {
            // A loop that has ended, or was never created, is replaced by a new instance, and the
            // reference is overwritten.
            if (this.idleSoundInstance == null || !soundManager.m_120403_(this.idleSoundInstance)) {
                // Built with stop-on-idle false, this loop is audible only while neither forward
                // nor back is held.
                soundManager.m_120367_(this.idleSoundInstance = new EngineSoundInstance<>(this.vehicle, false, false, true, this.engineIdleSound, 2.5f, 1.0f, vec3));
            }
        }
        if (this.engineForwardSound != null) {
            if (this.forwardSoundInstance == null || !soundManager.m_120403_(this.forwardSoundInstance)) {
                // Built with stop-on-idle true, this loop is audible only while forward or back is
                // held.
                soundManager.m_120367_(this.forwardSoundInstance = new EngineSoundInstance<>(this.vehicle, true, false, true, this.engineForwardSound, 2.5f, 1.0f, vec3));
            }
        }
    }
}
