/*
 * Shows a large flash that swells and fades at a point drifting slowly toward smaller coordinates,
 * and submits the SOUND_GUI_EMITTER_FLASH sound once when init runs. Intensity rises and falls
 * across updates as in the other flash emitters, and renderPre blends its last two values to scale
 * the textures.
 */
package tortero;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.common.registry.ModSounds;
import com.mojang.blaze3d.vertex.PoseStack;

import com.cyvovia.soldafen.client.gui.GuiDraw;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;

public final class FlashSoundEmitter implements TorteRo {

    private boolean peaked = false;
    private float intensity;
    private float prevIntensity = 0f;
    private float posX;
    private float posY;

    public FlashSoundEmitter(float posX, float posY) {
        this.posX = posX;
        this.posY = posY;
    }

    @Override
    public void init(Minecraft minecraft) {
        // The float argument is 1 plus up to 0.2 from Math.random, so each play gets a value from
        // 1.0 up to just below 1.2.
        minecraft.m_91106_().m_120367_(SimpleSoundInstance.m_119752_(ModSounds.SOUND_GUI_EMITTER_FLASH.get(), (float) (1d + (0.2f * Math.random()))));
    }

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

        // The drift is skipped on the update that returns false. Positions are not interpolated
        // when drawing.
        this.posX -= 0.1f;
        this.posY -= 0.1f;

        return true;
    }

    @Override
    public void renderPre(Minecraft minecraft, PoseStack pose, float partialTicks) {
        float factor = this.prevIntensity + ((this.intensity - this.prevIntensity) * partialTicks);

        float size1 = 180f;
        GuiDraw.drawTexture(pose, this.posX, this.posY, SoldaFen.resourceLocation("textures/gui/tortero/flash.png"), size1 * factor, size1 * factor, 0f, factor);

        // The inner flash keeps a fixed 45 size and only fades with factor, while the outer one
        // reaches 180 at peak.
        float size2 = 45f;
        GuiDraw.drawTexture(pose, this.posX, this.posY, SoldaFen.resourceLocation("textures/gui/tortero/flash.png"), size2, size2, 0f, factor);
    }

    @Override
    public void renderPost(Minecraft minecraft, PoseStack pose, float partialTicks) {

    }

    @Override
    public Layer getLayer() {
        return Layer.BACKGROUND;
    }
}
