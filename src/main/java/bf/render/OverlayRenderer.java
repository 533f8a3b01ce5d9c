package bf.render;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;

/**
 * Dims the game behind a prompt that opens a link, so the prompt stands out.
 */
public final class OverlayRenderer {
    public static final OverlayRenderer INSTANCE = new OverlayRenderer();
    /** How dark the dimming is. */
    public static final float ALPHA = 0.6F;

    private OverlayRenderer() {
    }

    public void render(Minecraft minecraft, PoseStack pose, int width, int height, float partialTicks) {
        GuiDraw.drawRect(pose, 0.0F, 0.0F, width, height, 0xFF000000, ALPHA);
    }
}
