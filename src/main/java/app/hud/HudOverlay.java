/*
 * Declares the four hooks each HUD overlay supplies: three draw passes that receive the screen,
 * client, pose stack, scaled size, mouse position and partial tick, and a tick hook that receives
 * only the screen and client.
 */
package app.hud;

import bf.prompt.BaseScreen;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;

public abstract class HudOverlay {
    public abstract void render(BaseScreen screen, Minecraft mc, PoseStack poseStack, int scaledWidth, int scaledHeight, int mouseX, int mouseY, float partialTicks);

    public abstract void renderBackdrop(BaseScreen screen, Minecraft mc, PoseStack poseStack, int scaledWidth, int scaledHeight, int mouseX, int mouseY, float partialTicks);

    public abstract void renderForeground(BaseScreen screen, Minecraft mc, PoseStack poseStack, int scaledWidth, int scaledHeight, int mouseX, int mouseY, float partialTicks);

    public abstract void tick(BaseScreen screen, Minecraft mc);
}
