/*
 * Follows the local player from Minecraft.f_91074_. Each tick copies the player's coordinates into
 * the instance and steps f_119573_ toward a target. The target is the charge of a GunItem in
 * m_21205_ divided by its maxCharge, or 0 when that item is not a GunItem. m_7767_ allows the
 * instance only while the player exists, and m_7788_ returns early while it is null.
 */
package bf.sound;

import org.jetbrains.annotations.NotNull;

import app.item.GunItem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class LocalPlayerSound extends AbstractTickableSoundInstance {
    private final Minecraft minecraft;

    public LocalPlayerSound(@NotNull final Minecraft minecraft, @NotNull final SoundEvent event) {
        super(event, SoundSource.PLAYERS, SoundInstance.m_235150_());
        this.minecraft = minecraft;
        this.f_119578_ = true;
        this.f_119580_ = SoundInstance.Attenuation.NONE;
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

        float target = 0.0f;
        if (player.m_21205_().m_41720_() instanceof GunItem gunItem) {
            target = GunItem.getCharge(player.m_21205_()) / gunItem.maxCharge;
        }

        // Moves at most 0.1 per tick and clamps at the target so it never overshoots. Starting at
        // 0 with a target of 0.25, it reads 0.1, then 0.2, then 0.25.
        if (this.f_119573_ < target) {
            this.f_119573_ += 0.1f;
            if (this.f_119573_ > target) {
                this.f_119573_ = target;
            }
        } else if (this.f_119573_ > target) {
            this.f_119573_ -= 0.1f;
            if (this.f_119573_ < target) {
                this.f_119573_ = target;
            }
        }
    }
}
