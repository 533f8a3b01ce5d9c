/*
 * Draws a flash texture with a bat texture on top at a fixed point, growing and shrinking both
 * with an intensity that update ramps up and back down. Drawing happens only in renderPost, which
 * blends the last two intensity values and adds a small per-instance wobble.
 */
package tortero;

import com.cyvovia.soldafen.SoldaFen;
import com.mojang.blaze3d.vertex.PoseStack;

import com.cyvovia.soldafen.client.gui.GuiDraw;

import net.minecraft.client.Minecraft;

public final class FlashBatEmitter implements TorteRo {

    private final float posX;
    private final float posY;

    private boolean peaked = false;
    private float intensity;
    private float prevIntensity = 0f;

    public FlashBatEmitter(float posX, float posY) {
        this.posX = posX;
        this.posY = posY;
    }

    @Override
    public void init(Minecraft minecraft) {
    }

    /**
     * Intensity climbs 0.25 per update and reaches 1 after four updates. The fifth update only
     * sets peaked, and after that intensity falls 0.05 per update. The first update that finds it
     * at or below zero returns false.
     */
    @Override
    public boolean update() {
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
        float time = GuiDraw.getRenderTime();

        // The hash code shifts the wobble phase for each instance. Each wave is a product of two
        // sines scaled by 3, so the offsets stay within -3 to 3.
        float randomX = time + ((float) this.hashCode() / 200f);
        float waveX = 3f * ((float) Math.sin(randomX / 5f) * (float) Math.sin(randomX / 8f));
        float waveY = 3f * ((float) Math.sin(randomX / 5f) * (float) Math.sin(randomX / 10f));

        pose.m_85836_();
        pose.m_85837_(waveX, waveY, 0d);

        float factor = this.prevIntensity + ((this.intensity - this.prevIntensity) * partialTicks);
        float sineChange = (float) Math.sin(((time + (factor * 100f / 30f)) / 15f)) * 20f;

        GuiDraw.drawTexture(pose, this.posX, this.posY, SoldaFen.resourceLocation("textures/gui/tortero/flash.png"), 25f * factor, 25f * factor, sineChange, factor / 2f);
        GuiDraw.drawTexture(pose, this.posX, this.posY, SoldaFen.resourceLocation("textures/gui/tortero/bat.png"), 15f * factor, 15f * factor, sineChange, factor);

        pose.m_85849_();
    }

    @Override
    public Layer getLayer() {
        return Layer.BACKGROUND;
    }
}
