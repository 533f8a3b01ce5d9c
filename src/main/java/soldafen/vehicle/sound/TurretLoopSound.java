/*
 * A turret loop that follows the tank's position and plays at volume 1 while the tank is firing
 * and 0 otherwise, with none of the parent's fading or pitch steps.
 */
package soldafen.vehicle.sound;

import app.vehicle.AbstractTank;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.phys.Vec3;

public class TurretLoopSound extends EngineSoundInstance<AbstractTank> {

    public TurretLoopSound(AbstractTank tank, SoundEvent sound, float volume, float pitch, Vec3 pos) {
        super(tank, false, false, true, sound, volume, pitch, pos);
    }

    @Override
    public void m_7788_() {
        Vec3 vec3 = this.vehicle.m_20318_(1.0F);
        this.f_119575_ = vec3.f_82479_;
        this.f_119576_ = vec3.f_82480_;
        this.f_119577_ = vec3.f_82481_;
        this.f_119573_ = this.vehicle.isFiring() ? 1.0F : 0;
    }
}
