/*
 * A LookMotionSound that also holds the GunItem given at construction and returns it from
 * getWeapon; all ticking comes unchanged from LookMotionSound.
 */
package bf.sound;

import org.jetbrains.annotations.NotNull;

import app.item.GunItem;
import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class WeaponSound extends LookMotionSound {

    private final GunItem weapon;

    public WeaponSound(@NotNull final Minecraft minecraft, @NotNull final SoundEvent event, final GunItem weapon) {
        super(minecraft, event);
        this.weapon = weapon;
    }

    public GunItem getWeapon() {
        return weapon;
    }
}
