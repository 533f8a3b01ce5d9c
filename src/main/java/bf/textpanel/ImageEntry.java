package bf.textpanel;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

/**
 * An image line of a text panel ({@code <image>file<>width<>height}): the mod's texture
 * textures/gui/news/&lt;file&gt;, centred in the list at the given size.
 */
public final class ImageEntry extends ScrollEntry {
    private final ResourceLocation texture;
    private final int imageWidth;
    private final int imageHeight;

    public ImageEntry(String fileName, int width, int height) {
        this.texture = SoldaFen.resourceLocation("textures/gui/news/" + fileName);
        this.imageWidth = width;
        this.imageHeight = height;
    }

    @Override
    public int getHeight() {
        return this.imageHeight + 4;
    }

    @Override
    public void render(Minecraft minecraft, PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
        GuiDraw.drawTexture(poseStack, this.x + (this.getWidth() - 15 - this.imageWidth) / 2.0, this.y + 2, this.texture, this.imageWidth, this.imageHeight);
    }
}
