// Stand-in for Minecraft's vanilla sound events (those the mod plays).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    /** UI_BUTTON_CLICK */
    public static final SoundEvent f_12490_ = new SoundEvent(new ResourceLocation("ui.button.click"));
}
