/*
 * Draws a snowflake over a half-strength flash at a fixed point, both scaled by an intensity that
 * update raises to 1 and lowers back to 0 before returning false. renderPost blends the previous
 * and current intensity so sizes change smoothly between updates.
 */
package tortero;

import com.cyvovia.soldafen.SoldaFen;
import com.mojang.blaze3d.vertex.PoseStack;

import com.cyvovia.soldafen.client.gui.GuiDraw;

import net.minecraft.client.Minecraft;

public final class SnowflakeEmitter implements TorteRo {

    private final float posX;
    private final float posY;

    private boolean peaked = false;
    private float intensity;
    private float prevIntensity = 0f;

    public SnowflakeEmitter(float posX, float posY) {
        this.posX = posX;
        this.posY = posY;
    }

    @Override
    public void init(Minecraft minecraft) {
    }

    @Override
    public boolean update() {
        // From zero, intensity reaches 1 after four updates and stays there for one more update
        // while peaked is set. It then needs about twenty updates of 0.05 to run out.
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
        float factor = this.prevIntensity + ((this.intensity - this.prevIntensity) * partialTicks);
        // Time and intensity both feed the sine, giving a value from -20 to 20 in the argument
        // slot that DotEmitter fills with rot.
        float sineChange = (float) Math.sin(((GuiDraw.getRenderTime() + (factor * 100f / 30f)) / 15f)) * 20f;
        GuiDraw.drawTexture(pose, this.posX, this.posY, SoldaFen.resourceLocation("textures/gui/tortero/flash.png"), 25f * factor, 25f * factor, sineChange, factor / 2f);
        GuiDraw.drawTexture(pose, this.posX, this.posY, SoldaFen.resourceLocation("textures/gui/tortero/snowflake.png"), 15f * factor, 15f * factor, sineChange, factor);
    }

    @Override
    public Layer getLayer() {
        return Layer.BACKGROUND;
    }
}
