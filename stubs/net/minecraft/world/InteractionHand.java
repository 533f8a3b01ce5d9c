// Stand-in for Minecraft's hand of an interaction.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND,
    OFF_HAND
}
