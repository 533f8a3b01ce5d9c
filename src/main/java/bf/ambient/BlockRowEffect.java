package bf.ambient;

import com.cyvovia.soldafen.client.gui.GuiDraw;

import java.util.Random;

import app.util.Interpolation;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;

/**
 * A formation of blocks (bombers) in a row, crossing the sky high above the player at a fixed
 * height. A pass starts {@link #DISTANCE} blocks to one side of the player, in a random heading,
 * and ends as far on the other side; the next one follows after a pause.
 */
public class BlockRowEffect extends AmbientEffect {
    public static final double DISTANCE = 300.0;
    private static final double SPEED = 1.5;
    private static final double SPACING = 12.0;

    private final float height;
    private final int count;
    private final Block block;
    private Vec3 position = null;
    private Vec3 previousPosition = null;
    private Vec3 heading = Vec3.f_82478_;
    private double travelled = 0.0;
    private int pause = 0;

    public BlockRowEffect(float height, int count, Block block) {
        this.height = height;
        this.count = count;
        this.block = block;
    }

    /** The leader's position, or null between passes. */
    public Vec3 getPosition() {
        return this.position;
    }

    @Override
    public void tick(Minecraft mc, Random rnd) {
        if (mc.f_91074_ == null) {
            return;
        }
        if (this.position == null) {
            if (this.pause-- > 0) {
                return;
            }
            double angle = rnd.nextDouble() * Math.PI * 2.0;
            this.heading = new Vec3(Math.cos(angle), 0.0, Math.sin(angle));
            this.position = new Vec3(mc.f_91074_.m_20185_(), this.height, mc.f_91074_.m_20189_()).m_82546_(this.heading.m_82490_(DISTANCE));
            this.previousPosition = this.position;
            this.travelled = 0.0;
            return;
        }
        this.previousPosition = this.position;
        this.position = this.position.m_82549_(this.heading.m_82490_(SPEED));
        this.travelled += SPEED;
        if (this.travelled >= DISTANCE * 2.0) {
            this.position = null;
            this.pause = 200 + rnd.nextInt(400);
        }
    }

    @Override
    public void render(Minecraft mc, Random rnd, RenderLevelStageEvent levelStage) {
        if (this.position == null) {
            return;
        }
        Vec3 leader = Interpolation.lerpVec(this.position, this.previousPosition, levelStage.getPartialTick());
        float yaw = (float) Math.toDegrees(Math.atan2(this.heading.f_82481_, this.heading.f_82479_)) + 90.0f;
        // The row trails behind the leader, each plane SPACING further back and to the side.
        Vec3 side = new Vec3(-this.heading.f_82481_, 0.0, this.heading.f_82479_);
        for (int i = 0; i < this.count; i++) {
            Vec3 pos = leader.m_82546_(this.heading.m_82490_(i * SPACING)).m_82549_(side.m_82490_(i * SPACING * 0.5));
            GuiDraw.renderBlockState(mc, levelStage.getPoseStack(), pos, this.block.m_49966_(), 0.0f, -yaw, 0.0f);
        }
    }

    @Override
    public void renderOverlay(Minecraft mc, RenderLevelStageEvent overlayStage) {
    }

    @Override
    public boolean isWorldSpace() {
        return false;
    }

    @Override
    public RenderLevelStageEvent.Stage getStage() {
        return RenderLevelStageEvent.Stage.AFTER_PARTICLES;
    }
}
