package bf.gui;

import com.cyvovia.soldafen.SoldaFen;

import net.minecraft.resources.ResourceLocation;

/**
 * Textures the in-game screens share.
 */
public final class GuiTextures {
    /** The game's emblem, drawn at the head of the scoreboard. */
    public static final ResourceLocation EMBLEM = SoldaFen.resourceLocation("textures/gui/emblem.png");

    private GuiTextures() {
    }
}
