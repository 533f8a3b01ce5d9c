package tortero;

import com.cyvovia.soldafen.SoldaFen;
import com.mojang.blaze3d.vertex.PoseStack;

import app.util.Interpolation;
import bf.util.YellowTheme;
import com.cyvovia.soldafen.client.ClientManager;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.cyvovia.soldafen.client.gui.ScissorUtil;

import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.ints.IntList;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;

/**
 * Basic particle emitter. Fades out while drifting upwards.
 */
public final class SparkEmitter implements TorteRo {

    private final int color;
    private int scissorX;
    private int scissorY;
    private int scissorWidth;
    /**
     * Zero means no scissor. It applies only after setScissor is called with a non-zero width and
     * height.
     */
    private int scissorHeight = 0;

    // Position data.
    private float posX;
    private float prevPosX;
    private float posY;
    private float prevPosY;

    // Fade out data.
    private float alpha = 1f;
    private int lifetime = 100;

    public SparkEmitter(float posX, float posY) {
        // Previous equals current at the start, so the first frame draws at the spawn point and is
        // not blended from zero.
        this.posX = this.prevPosX = posX;
        this.posY = this.prevPosY = posY;

        // Determine the spark color.
        IntList palette = new IntArrayList();
        // Used only when neither theme is active. One entry is picked per spark.
        palette.add(-74);
        palette.add(-884443);
        palette.add(-2389168);
        palette.add(-1007569);
        palette.add(-5019);

        // The red theme wins over the yellow theme. The colour is fixed at construction, so sparks
        // already alive keep their colour if the theme changes.
        this.color = ClientManager.isRedThemeActive()
                ? ChatFormatting.RED.m_126665_()
                : YellowTheme.isActive()
                    ? -171
                    : palette.getInt(ThreadLocalRandom.current().nextInt(palette.size()));
    }

    /**
     * Sets the scissor area for the spark.
     * @param scissorX The X position of the scissor area.
     * @param scissorY The Y position of the scissor area.
     * @param scissorWidth The width of the scissor area.
     * @param scissorHeight The height of the scissor area.
     * @return the current {@link SparkEmitter}.
     */
    public SparkEmitter setScissor(int scissorX, int scissorY, int scissorWidth, int scissorHeight) {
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
        // The hash gives each spark its own phase. The sideways drift is at most 1 unit per tick.
        float wave = (float) Math.sin(((GuiDraw.getRenderTime() + ((float) this.hashCode() / 15f)) / 30f));

        // Update the previous position data.
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;

        // Update the current position data.
        this.posY -= .5f;
        this.posX -= wave;

        // Update the fade.
        this.alpha = Mth.m_14179_(0.025f, this.alpha, 0f);

        // Update the lifetime.
        if (this.lifetime-- <= 0)
            return false;

        return this.alpha > 0f;
    }

    @Override
    public void renderPre(Minecraft minecraft, PoseStack pose, float partialTicks) {
        float time = GuiDraw.getRenderTime() + (this.hashCode() / 10f);

        // Scissor values.
        int scissorX = this.scissorX;
        int scissorY = this.scissorY;
        int scissorW = this.scissorWidth;
        int scissorH = this.scissorHeight;

        // Scissoring is skipped when either size is zero. If it is enabled, it must be disabled
        // again at the end of this method.
        boolean scissor = scissorW != 0 && scissorH != 0;
        if (scissor) ScissorUtil.enableScissor(minecraft, scissorX, scissorY, scissorW, scissorH);

        // Building blocks.
        float rot = 0.5f * (float) Math.sin(time / 5f);
        // Ranges from 0.5 to 1.5, so the drawn factor can rise above alpha by up to half.
        float factor2 = 1f + (0.5f * ((float) Math.sin(time / 2f) * (float) Math.sin(time / 8f)));
        float factor3 = factor2 * this.alpha;

        float posX1 = Interpolation.lerp(this.posX, this.prevPosX, minecraft.m_91296_());
        float posY1 = Interpolation.lerp(this.posY, this.prevPosY, minecraft.m_91296_());
        float size1 = 8f;
        // 8 * 5.625 = 45 units.
        float size2 = size1 * 5.625f;

        // Glowy circle behind the spark.
        GuiDraw.drawTintedTexture(pose, posX1 - (size2 / 2f) + 4f, posY1 - (size2 / 2f) + 4f, SoldaFen.resourceLocation("textures/gui/effects/fade_yellow.png"), size2, size2, 0f, factor3, this.color);

        // Actual spark.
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
