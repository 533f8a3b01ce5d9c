/*
 * Base type for ambient effects: tick advances state, render draws during the level stage that
 * getStage names, renderOverlay draws an overlay pass, and isWorldSpace is a per-subclass flag for
 * callers.
 */
package bf.ambient;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderLevelStageEvent;

public abstract class AmbientEffect implements ClientEffect {

    @OnlyIn(Dist.CLIENT)
    public abstract void tick(Minecraft mc, Random rnd);

    @OnlyIn(Dist.CLIENT)
    public abstract void render(Minecraft mc, Random rnd, RenderLevelStageEvent levelStage);

    @OnlyIn(Dist.CLIENT)
    public abstract void renderOverlay(Minecraft mc, RenderLevelStageEvent overlayStage);

    @OnlyIn(Dist.CLIENT)
    public abstract boolean isWorldSpace();

    public abstract RenderLevelStageEvent.Stage getStage();
}
