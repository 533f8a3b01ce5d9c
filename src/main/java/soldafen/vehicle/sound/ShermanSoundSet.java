/*
 * Extends the base sound set for AbstractTank with turret, fire, reload, zoom and tracks sounds,
 * all set by default to registered sound events. Its setters return ShermanSoundSet, so callers
 * can chain them straight after the constructor. playLoopSounds first runs the base idle and
 * forward loops, then keeps a turret loop, a tracks loop and a turn loop alive. Each of these is
 * recreated whenever it is missing or no longer active, and a null sound skips its loop.
 */
package soldafen.vehicle.sound;

import app.vehicle.AbstractTank;

import com.cyvovia.soldafen.common.registry.ModSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class ShermanSoundSet extends BaseVehicleSoundSet<AbstractTank> {

    /**
     * A null turretMoveSound, tracksSound or tracksTurnSound stops playLoopSounds from starting
     * that loop.
     */
    public SoundEvent turretMoveSound = ModSounds.SOUND_VEHICLE_SHERMAN_TURRET_MOVE.get();
    public SoundEvent turretMoveStartSound = ModSounds.SOUND_VEHICLE_SHERMAN_TURRET_MOVE_START.get();
    public SoundEvent turretMoveStopSound = ModSounds.SOUND_VEHICLE_SHERMAN_TURRET_MOVE_STOP.get();
    public SoundEvent turretFireSound = ModSounds.SOUND_VEHICLE_SHERMAN_TURRET_FIRE.get();
    public SoundEvent turretFireAddSound = ModSounds.SOUND_VEHICLE_SHERMAN_TURRET_FIRE_ADD.get();
    public SoundEvent turretFireDistantSound = ModSounds.SOUND_VEHICLE_SHERMAN_TURRET_FIRE_DISTANT.get();
    public SoundEvent turretFireHifiSound = ModSounds.SOUND_VEHICLE_SHERMAN_TURRET_FIRE_HIFI.get();
    public SoundEvent turretReloadSound = ModSounds.SOUND_VEHICLE_SHERMAN_TURRET_RELOAD.get();

    public SoundEvent zoomInSound = ModSounds.SOUND_VEHICLE_ZOOM_IN.get();
    public SoundEvent zoomOutSound = ModSounds.SOUND_VEHICLE_ZOOM_OUT.get();
    public SoundEvent tracksSound = ModSounds.SOUND_VEHICLE_SHERMAN_TRACKS.get();
    public SoundEvent tracksTurnSound = ModSounds.SOUND_VEHICLE_SHERMAN_TRACKS_TURN.get();

    /**
     * Kept so playLoopSounds can check whether each loop is still active before replacing it.
     */
    public EngineSoundInstance<AbstractTank> turretSoundInstance;
    public EngineSoundInstance<AbstractTank> tracksSoundInstance;
    public EngineSoundInstance<AbstractTank> tracksTurnSoundInstance;

    public ShermanSoundSet(AbstractTank tank) {
        super(tank);
    }

    /**
     * Setters declared here return ShermanSoundSet, unlike the inherited ones, so they can follow
     * the constructor in a chain.
     */
    public ShermanSoundSet setTurretFireSounds(SoundEvent fire, SoundEvent fireAdd, SoundEvent fireFar, SoundEvent fireHiFi) {
        this.turretFireSound = fire;
        this.turretFireAddSound = fireAdd;
        this.turretFireDistantSound = fireFar;
        this.turretFireHifiSound = fireHiFi;
        return this;
    }

    public ShermanSoundSet setTurretReloadSound(SoundEvent turretReloadSound) {
        this.turretReloadSound = turretReloadSound;
        return this;
    }

    public ShermanSoundSet setTracksSounds(SoundEvent tracks, SoundEvent turn) {
        this.tracksSound = tracks;
        this.tracksTurnSound = turn;
        return this;
    }

    /**
     * This also overwrites turretReloadSound. To keep a different reload sound,
     * setTurretReloadSound has to run after this call.
     */
    public ShermanSoundSet setTurretMoveSounds(SoundEvent turretMove, SoundEvent start, SoundEvent stop, SoundEvent reload) {
        this.turretMoveSound = turretMove;
        this.turretMoveStartSound = start;
        this.turretMoveStopSound = stop;
        this.turretReloadSound = reload;
        return this;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void playLoopSounds(Minecraft minecraft) {
        // The base idle and forward loops come first, so every tank loop is checked on each call.
        super.playLoopSounds(minecraft);

        Vec3 vec3 = this.vehicle.m_20318_(1.0F);
        SoundManager soundManager = minecraft.m_91106_();

        if (this.turretMoveSound != null) {
            if (this.turretSoundInstance == null || !soundManager.m_120403_(this.turretSoundInstance)) {
                // TurretLoopSound ignores the idle and key flags. Its volume depends only on
                // whether the tank is firing.
                soundManager.m_120367_(this.turretSoundInstance = new TurretLoopSound(this.vehicle, this.turretMoveSound, 2.5f, 1.0f, vec3));
            }
        }
        if (this.tracksSound != null) {
            if (this.tracksSoundInstance == null || !soundManager.m_120403_(this.tracksSoundInstance)) {
                // The stop-on-idle flag keeps this loop audible only while forward or back is held.
                soundManager.m_120367_(this.tracksSoundInstance = new EngineSoundInstance<>(this.vehicle, true, false, true, this.tracksSound, 2.5f, 1.0f, vec3));
            }
        }
        if (this.tracksTurnSound != null) {
            if (this.tracksTurnSoundInstance == null || !soundManager.m_120403_(this.tracksTurnSoundInstance)) {
                // The forward-only flag keeps this loop audible only while left or right is held.
                soundManager.m_120367_(this.tracksTurnSoundInstance = new EngineSoundInstance<>(this.vehicle, false, true, true, this.tracksTurnSound, 2.5f, 1.0f, vec3));
            }
        }
    }
}
