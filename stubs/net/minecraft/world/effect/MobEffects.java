// Stand-in for Minecraft's list of mob effects: the ones the mod names.
package net.minecraft.world.effect;

public class MobEffects {
    /** MOVEMENT_SPEED */
    public static final MobEffect f_19596_ = new MobEffect("speed");
}
