/*
 * Draws a shine texture at a fixed point that grows to 15 by 15 and shrinks again as update ramps
 * its intensity. update returns false once the fade has ended, and renderPost blends the last two
 * intensities.
 */
package tortero;

import com.cyvovia.soldafen.SoldaFen;
import com.mojang.blaze3d.vertex.PoseStack;

import com.cyvovia.soldafen.client.gui.GuiDraw;

import net.minecraft.client.Minecraft;

public final class ShineEmitter implements TorteRo {

    private final float posX;
    private final float posY;

    private boolean peaked = false;
    private float intensity;
    private float prevIntensity = 0f;

    public ShineEmitter(float posX, float posY) {
        this.posX = posX;
        this.posY = posY;
    }

    @Override
    public void init(Minecraft minecraft) {
    }

    @Override
    public boolean update() {
        // Keeping the previous value lets renderPost interpolate. Intensity goes up by 0.25 over
        // four updates, takes one update to mark the peak, then goes down by 0.05 per update.
        this.prevIntensity = this.intensity;
        if (!this.peaked) {
            if (this.intensity < 1f) {
                this.intensity += 0.25f;
            } else {
                this.peaked = true;
            }
        } else {
            if (this.intensity > 0.0f) {
                this.intensity -= 0.05f;
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public void renderPre(Minecraft minecraft, PoseStack pose, float partialTicks) {

    }

    @Override
    public void renderPost(Minecraft minecraft, PoseStack pose, float partialTicks) {
        // For example, a previous value of 0.5, a current value of 0.75 and partialTicks of 0.4
        // give 0.6.
        float factor = this.prevIntensity + ((this.intensity - this.prevIntensity) * partialTicks);
        // The result oscillates between -20 and 20 as render time and intensity change.
        float sineChange = (float) Math.sin(((GuiDraw.getRenderTime() + (factor * 100f / 30f)) / 15f)) * 20f;
        GuiDraw.drawTexture(pose, this.posX, this.posY, SoldaFen.resourceLocation("textures/gui/tortero/shine.png"), 15f * factor, 15f * factor, sineChange, factor);
    }

    @Override
    public Layer getLayer() {
        return Layer.BACKGROUND;
    }
}
