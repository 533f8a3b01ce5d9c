/*
 * Builds f_119573_ for the local player from look movement and gun state. Each tick it adds a
 * small step while a GunItem in m_21205_ is in use. When m_7500_ is false, it adds look and
 * GunAnimationTicker inspect motion and caps the sum at 1.0. It then passes the value through
 * Mth.m_14179_ with 0.2 and 0.0. lastPitch and lastYaw carry the previous tick's angles so each
 * tick can take differences.
 */
package bf.sound;

import org.jetbrains.annotations.NotNull;

import app.clienttick.GunAnimationTicker;
import app.item.GunItem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class LookMotionSound extends AbstractTickableSoundInstance {
    private final Minecraft minecraft;
    /**
     * Both start at zero, so the first tick counts the player's whole current angle as motion.
     */
    private float lastPitch;
    private float lastYaw;

    public LookMotionSound(@NotNull final Minecraft minecraft, @NotNull final SoundEvent event) {
        super(event, SoundSource.PLAYERS, SoundInstance.m_235150_());
        this.lastYaw = 0.0f;
        this.minecraft = minecraft;
        this.f_119578_ = true;
        this.f_119580_ = Attenuation.NONE;
        this.f_119573_ = 0.0f;
    }

    @Override
    public boolean m_7767_() {
        return this.minecraft.f_91074_ != null;
    }

    @Override
    public boolean m_7784_() {
        return true;
    }

    @Override
    public void m_7788_() {
        final LocalPlayer player = this.minecraft.f_91074_;
        if (player == null) return;
        this.f_119575_ = player.m_20185_();
        this.f_119576_ = player.m_20186_();
        this.f_119577_ = player.m_20189_();
        final float pitch = player.m_146909_();
        final float yaw = player.m_146908_();
        final float lookMotionY = this.lastPitch - pitch;
        final float lookMotionX = this.lastYaw - yaw;
        final boolean survival = !player.m_7500_();
        final ItemStack player_stack = player.m_21205_();
        if (!player_stack.m_41619_() && player_stack.m_41720_() instanceof GunItem && GunItem.isInUse(player_stack)) {
            this.f_119573_ += 0.005f;
        }
        if (survival && this.f_119573_ < 1.0f) {
            final float inspectProgress = GunAnimationTicker.inspectProgress - GunAnimationTicker.previousInspectProgress;
            final float inspectMotion = Mth.m_14154_(inspectProgress);
            this.f_119573_ += 0.002f * GunAnimationTicker.inspectProgress;
            // Each look delta is scaled by 0.005 before m_14154_, so a yaw change of 20 in one
            // tick contributes m_14154_(0.1).
            final float motion = Mth.m_14154_(lookMotionY * 0.005f) + Mth.m_14154_(lookMotionX * 0.005f) + inspectMotion;
            this.f_119573_ += motion;
            if (this.f_119573_ > 1.0f) {
                this.f_119573_ = 1.0f;
            }
        }
        this.f_119573_ = Mth.m_14179_(0.2f, this.f_119573_, 0.0f);
        // Stored after the update so the next tick's deltas cover only one tick of movement.
        this.lastPitch = pitch;
        this.lastYaw = yaw;
    }
}
