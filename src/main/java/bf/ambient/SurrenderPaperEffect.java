package bf.ambient;

import com.cyvovia.soldafen.common.registry.ModParticles;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderLevelStageEvent;

/**
 * Surrender leaflets drifting down over the given places: now and then one of the places lets a
 * paper fall from a little above it, spread over a few blocks.
 */
public class SurrenderPaperEffect extends AmbientEffect {
    /**
     * One in this many ticks drops a leaflet.
     */
    private static final int CHANCE = 4;
    private static final double SPREAD = 6.0;
    private static final double HEIGHT = 10.0;
    private final ObjectList<Vec3> positions = new ObjectArrayList<>();

    public SurrenderPaperEffect addPosition(Vec3 position) {
        this.positions.add(position);
        return this;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void tick(Minecraft mc, Random rnd) {
        if (mc.f_91073_ == null || this.positions.isEmpty() || rnd.nextInt(CHANCE) != 0) {
            return;
        }
        Vec3 at = this.positions.get(rnd.nextInt(this.positions.size()));
        mc.f_91073_.m_6493_(ModParticles.SURRENDER_PAPER.get(), true,
                at.f_82479_ + (rnd.nextDouble() - 0.5) * SPREAD, at.f_82480_ + HEIGHT, at.f_82481_ + (rnd.nextDouble() - 0.5) * SPREAD,
                0.0, -0.05, 0.0);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void render(Minecraft mc, Random rnd, RenderLevelStageEvent levelStage) {
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void renderOverlay(Minecraft mc, RenderLevelStageEvent overlayStage) {
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public boolean isWorldSpace() {
        return true;
    }

    @Override
    public RenderLevelStageEvent.Stage getStage() {
        return RenderLevelStageEvent.Stage.AFTER_PARTICLES;
    }
}
