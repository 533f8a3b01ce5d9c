package bf.ambient;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.math.Vector3f;

import java.util.Random;

import app.util.Interpolation;

import net.minecraft.client.Minecraft;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;

/**
 * A beam of light between two points, such as a searchlight or a line of fire. With bounds set,
 * the far end sweeps slowly within a box of that size around its point.
 */
public class PathSegment extends AmbientEffect {
    private static final Vector3f COLOR = new Vector3f(1.0f, 1.0f, 0.8f);
    /** Ticks between two picks of the far end's next aim. */
    private static final int SWEEP_TICKS = 40;

    private final Vec3 from;
    private final Vec3 to;
    private Vec3 bounds = Vec3.f_82478_;
    private float width = 1.0f;
    private Vec3 offset = Vec3.f_82478_;
    private Vec3 previousOffset = Vec3.f_82478_;
    private Vec3 aim = Vec3.f_82478_;
    private int ticks = 0;

    public PathSegment(Vec3 from, Vec3 to) {
        this.from = from;
        this.to = to;
    }

    /** Size of the box the far end sweeps within, centred on it. */
    public PathSegment setBounds(Vec3 bounds) {
        this.bounds = bounds;
        return this;
    }

    public PathSegment setWidth(float width) {
        this.width = width;
        return this;
    }

    @Override
    public void tick(Minecraft mc, Random rnd) {
        if (this.ticks++ % SWEEP_TICKS == 0) {
            this.aim = new Vec3((rnd.nextDouble() - 0.5) * this.bounds.f_82479_,
                    (rnd.nextDouble() - 0.5) * this.bounds.f_82480_,
                    (rnd.nextDouble() - 0.5) * this.bounds.f_82481_);
        }
        this.previousOffset = this.offset;
        // Eases a tenth of the way toward the aim each tick.
        this.offset = Interpolation.lerpVec(this.aim, this.offset, 0.1);
    }

    @Override
    public void render(Minecraft mc, Random rnd, RenderLevelStageEvent levelStage) {
        Vec3 end = this.to.m_82549_(Interpolation.lerpVec(this.offset, this.previousOffset, levelStage.getPartialTick()));
        GuiDraw.drawLine(mc, levelStage.getPoseStack(), this.from, end, this.width, COLOR);
    }

    @Override
    public void renderOverlay(Minecraft mc, RenderLevelStageEvent overlayStage) {
    }

    @Override
    public boolean isWorldSpace() {
        return true;
    }

    @Override
    public RenderLevelStageEvent.Stage getStage() {
        return RenderLevelStageEvent.Stage.AFTER_PARTICLES;
    }
}
