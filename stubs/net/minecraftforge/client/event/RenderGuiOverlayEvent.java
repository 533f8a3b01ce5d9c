// Stand-in for Forge's event fired around each overlay of the in-game gui; cancelling the Pre event skips that overlay.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public abstract class RenderGuiOverlayEvent extends Event {
    private final PoseStack poseStack;
    private final NamedGuiOverlay overlay;

    protected RenderGuiOverlayEvent(Window window, PoseStack poseStack, float partialTick, NamedGuiOverlay overlay) {
        this.poseStack = poseStack;
        this.overlay = overlay;
    }

    public PoseStack getPoseStack() {
        return poseStack;
    }

    public NamedGuiOverlay getOverlay() {
        return overlay;
    }

    @Cancelable
    public static class Pre extends RenderGuiOverlayEvent {
        public Pre(Window window, PoseStack poseStack, float partialTick, NamedGuiOverlay overlay) {
            super(window, poseStack, partialTick, overlay);
        }
    }
}
