package tortero;

import com.mojang.blaze3d.vertex.PoseStack;

import app.util.Interpolation;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.cyvovia.soldafen.client.gui.ScissorUtil;

import it.unimi.dsi.fastutil.ints.IntArrayList;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;

/**
 * Basic particle emitter. Fades out while drifting upwards.
 */
public final class DotEmitter implements TorteRo {

    private final int color;
    private int scissorX;
    private int scissorY;
    private int scissorWidth;
    /**
     * Zero means no scissor until setScissor is called with a non-zero width and height.
     */
    private int scissorHeight = 0;

    // Position data.
    private float posX;
    private float prevPosX;
    private float posY;
    private float prevPosY;

    // Fade out data.
    private float alpha = 1f;
    private int lifetime = 300;

    public DotEmitter(float posX, float posY) {
        // Previous equals current at the start, so the first frame does not blend from zero.
        this.posX = this.prevPosX = posX;
        this.posY = this.prevPosY = posY;

        // Determine the dot color.
        IntArrayList palette = new IntArrayList();
        palette.add(-3407872);
        palette.add(-8454144);
        palette.add(-5427152);

        // One of the three colours is picked at random per dot. There is no theme check here,
        // unlike SparkEmitter.
        this.color = palette.getInt(ThreadLocalRandom.current().nextInt(palette.size()));
    }

    /**
     * Sets the scissor area for the dot.
     * @param scissorX The X position of the scissor area.
     * @param scissorY The Y position of the scissor area.
     * @param scissorWidth The width of the scissor area.
     * @param scissorHeight The height of the scissor area.
     * @return the current {@link DotEmitter}.
     */
    public DotEmitter setScissor(int scissorX, int scissorY, int scissorWidth, int scissorHeight) {
        this.scissorX = scissorX;
        this.scissorY = scissorY;
        this.scissorWidth = scissorWidth;
        this.scissorHeight = scissorHeight;
        return this;
    }

    @Override
    public void init(Minecraft minecraft) {
    }

    @Override
    public boolean update() {
        // The hash gives each dot its own phase. The sideways drift is at most 1 unit per tick.
        float wave = (float) Math.sin(((GuiDraw.getRenderTime() + ((float) this.hashCode() / 15f)) / 30f));

        // Update the previous position data.
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;

        // Update the current position data.
        this.posY -= .85f;
        this.posX -= wave;

        // Update the fade.
        this.alpha = Mth.m_14179_(0.01f, this.alpha, 0f);

        // Update the lifetime.
        if (this.lifetime-- <= 0)
            return false;

        return this.alpha > 0f;
    }

    @Override
    public void renderPre(Minecraft minecraft, PoseStack pose, float partialTicks) {
        float time = GuiDraw.getRenderTime() + (this.hashCode() / 10f);

        int scissorX = this.scissorX;
        int scissorY = this.scissorY;
        int scissorW = this.scissorWidth;
        int scissorH = this.scissorHeight;

        // Scissoring is skipped when either size is zero. It must be disabled at the end only when
        // it was enabled.
        boolean scissor = scissorW != 0 && scissorH != 0;
        if (scissor) ScissorUtil.enableScissor(minecraft, scissorX, scissorY, scissorW, scissorH);

        // Building blocks.
        float rot = 0.5f * (float) Math.sin(time / 5f);
        // Ranges from 0.5 to 1.5, so the drawn factor can exceed alpha by up to half.
        float factor2 = 1f + (0.5f * ((float) Math.sin(time / 2f) * (float) Math.sin(time / 8f)));
        float factor3 = factor2 * this.alpha;

        // The blend uses the partialTicks passed in here.
        float posX1 = Interpolation.lerp(this.posX, this.prevPosX, partialTicks);
        float posY1 = Interpolation.lerp(this.posY, this.prevPosY, partialTicks);
        float size1 = 16f;
        // The dot itself.
        GuiDraw.drawTintedTexture(pose, posX1, posY1, GuiDraw.PARTICLE_TEXTURE, size1, size1, rot, factor3, this.color);

        if (scissor) ScissorUtil.disableScissor();
    }

    @Override
    public void renderPost(Minecraft minecraft, PoseStack pose, float partialTicks) {

    }

    @Override
    public Layer getLayer() {
        return Layer.BACKGROUND;
    }
}
