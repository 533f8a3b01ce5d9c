/*
 * Shows a captured NativeImage as a centred, bordered preview over a darkened screen with a
 * caption above it. The constructor uploads the image as a DynamicTexture under one fixed resource
 * location, rendering scales it to fit and draws it, and the close override releases that texture.
 */
package bf.overlay2;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ScreenshotScreen extends Screen {
    private final NativeImage image;
    private final ResourceLocation texture;

    public ScreenshotScreen(NativeImage image) {
        super(Component.m_237113_("Screenshot"));

        // The client reference is assigned here because the constructor needs the texture manager
        // before the screen is opened.
        this.f_96541_ = Minecraft.m_91087_();
        final TextureManager manager = this.f_96541_.m_91097_();
        this.image = image;
        this.texture = SoldaFen.resourceLocation("screenshot");
        // Releasing first clears any texture left at the shared location before the new image is
        // registered there, so only one screenshot texture exists at a time.
        manager.m_118513_(this.texture);
        manager.m_118495_(this.texture, new DynamicTexture(image));
    }

    @Override
    public void m_6305_(@Nonnull PoseStack stack, int mouseX, int mouseY, float ticks) {
        super.m_6305_(stack, mouseX, mouseY, ticks);
        RenderSystem.m_157456_(0, this.texture);

        int width = this.image.m_84982_();
        int height = this.image.m_85084_();
        float dw = ((float) this.f_96543_ - 20f) / width;
        float dh = ((float) this.f_96544_ - 20f) / height;

        // Fit the image to the screen width unless that makes it too tall
        float scale;
        int w;
        int h;
        // Example: 400x240 screen and 1920x1080 image give dw = 380/1920 ≈ 0.198; 1080 × 0.198 ≈
        // 214 fits within 220, so the image is 380x213. A 1080x1920 image would be 675 tall, so dh
        // = 220/1920 is used instead.
        if (height * dw > this.f_96544_ - 20) {
            scale = dh;
            h = (int) (height * scale);
            w = (int) (width * scale);
        } else {
            scale = dw;
            h = (int) (height * scale);
            w = (int) (width * scale);
        }

        int cX = this.f_96543_ / 2;
        int cY = this.f_96544_ / 2;

        // The fitted size is shrunk by 1.25 again, so 380x213 becomes about 304x170.
        float s = 1.25f;
        float tw = w / s;
        float th = h / s;

        float tX = cX - tw / 2f;
        float tY = cY - th / 2f;

        GuiDraw.fillRectWithAlpha(stack, 0f, 0f, this.f_96543_, this.f_96544_, 0, 0.75f);
        GuiDraw.fillRect(stack, tX - 1, tY - 1, tw + 2, th + 2, 0xFF000000);
        GuiDraw.drawTexture(stack, tX, tY, this.texture, tw, th);
        GuiDraw.drawCenteredString(this.f_96541_, stack, Component.m_237115_("bf.screen.screenshot"), cX, cY - th / 2f - 15f);
    }

    @Override
    public void m_7379_() {
        super.m_7379_();
        // Frees the texture at the shared location when the screen closes, so the GPU copy does
        // not outlive the preview.
        this.f_96541_.m_91097_().m_118513_(this.texture);
    }
}
