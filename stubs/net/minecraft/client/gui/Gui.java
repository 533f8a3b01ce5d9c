// Stand-in for Minecraft's in-game gui (as Forge draws it): the chat, the overlay message above the hotbar, and the player list's overlay event.
package net.minecraft.client.gui;

import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.network.chat.Component;

public class Gui {
    private final ChatComponent chat = new ChatComponent();
    private Component overlayMessage;

    public ChatComponent m_93076_() {
        return chat;
    }

    public void m_93063_(Component message, boolean animate) {
        this.overlayMessage = message;
    }

    public Component getOverlayMessage() {
        return overlayMessage;
    }

    /** render: Forge's gui posts each overlay's RenderGuiOverlayEvent.Pre before drawing it (skipped when cancelled); here only the player list's, and the vanilla list draws nothing. */
    public void m_93030_(com.mojang.blaze3d.vertex.PoseStack poseStack, float partialTick) {
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.client.event.RenderGuiOverlayEvent.Pre(
                net.minecraft.client.Minecraft.m_91087_().m_91268_(), poseStack, partialTick, net.minecraftforge.client.gui.overlay.VanillaGuiOverlay.PLAYER_LIST.type()));
    }
}
