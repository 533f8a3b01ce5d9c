/*
 * Moves a 16-by-16 icon along y with an accelerating step while its alpha rises to 1 and falls
 * back to 0, and finishes when the alpha is used up. It draws on the MAIN layer in renderPre and
 * interpolates only the y position.
 */
package tortero;

import com.mojang.blaze3d.vertex.PoseStack;

import app.util.Interpolation;
import bf.prompt.BaseScreen;
import com.cyvovia.soldafen.client.gui.GuiDraw;

import net.minecraft.client.Minecraft;

public final class IconFallEmitter implements TorteRo {

    private final float posX;

    private boolean peaked = false;
    private double posY;
    private double prevPosY;
    private float fallSpeed = 0.03f;
    private float alpha = 0f;

    public IconFallEmitter(float posX, float posY) {
        this.posX = posX;
        this.posY = posY;
    }

    @Override
    public void init(Minecraft minecraft) {
    }

    @Override
    public boolean update() {
        this.prevPosY = this.posY;

        // Alpha changes by 0.02 per update, so fading in and fading out take about fifty updates
        // each.
        if (!this.peaked) {
            if (this.alpha < 1f) {
                this.alpha += 0.02f;
            } else {
                this.peaked = true;
            }
        } else {
            if (this.alpha > 0.0f) {
                this.alpha -= 0.02f;
            } else {
                return false;
            }
        }

        // The step grows after each use, going 0.03, 0.05, 0.07, so after three updates posY has
        // dropped by 0.15.
        this.posY -= this.fallSpeed;
        this.fallSpeed += 0.02f;

        return true;
    }

    @Override
    public void renderPre(Minecraft minecraft, PoseStack pose, float partialTicks) {
        float factor = Interpolation.lerp(this.posY, this.prevPosY, partialTicks);
        GuiDraw.drawTexture(pose, this.posX, factor, BaseScreen.FALLING_ICON_TEXTURE, 16f, 16f, 0f, this.alpha);
    }

    @Override
    public void renderPost(Minecraft minecraft, PoseStack pose, float partialTicks) {

    }

    @Override
    public Layer getLayer() {
        return Layer.MAIN;
    }
}
