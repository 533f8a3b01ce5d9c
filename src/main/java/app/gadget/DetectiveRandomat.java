/*
 * Channelled item that is always usable, channels for DURATION, and reports the detective icon, a
 * six-frame animation, the bomb-button sound and an activation message key.
 */
package app.gadget;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.common.registry.ModSounds;

import app.game.command.Role;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Channelled randomat item shown with the detective icon.
 */
public final class DetectiveRandomat extends ChannelItem {

    /**
     * Returned by getFireRate as the channel length.
     */
    public static final int DURATION = 40;
    private static final ResourceLocation TEXTURE = SoldaFen.resourceLocation("textures/gui/game/troubletown/detective.png");

    public DetectiveRandomat(String name) {
        super(name);
    }

    @Override
    public boolean canUse(Level level, Player player, ChannelItem item, ItemStack itemStack) {
        // No precondition; every player may start the channel at any time.
        return true;
    }

    @Override
    public int getFireRate() {
        return DURATION;
    }

    @Override
    public String getName() {
        return "bf.message.randomat.activating";
    }

    @Override
    public int getDamage() {
        // The damage slot carries Role.DETECTIVE's value, not a damage amount.
        return Role.DETECTIVE.getValue();
    }

    @Override
    public ResourceLocation getIcon() {
        return TEXTURE;
    }

    @Override
    public int getFrameCount() {
        return 6;
    }

    @Override
    public SoundEvent getSound() {
        return ModSounds.SOUND_ITEM_BOMB_BUTTON.get();
    }
}
