package render;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.event.RenderLevelStageEvent;

/**
 * A world effect that WorldEffectRenderer draws once per frame, after the particles.
 */
public abstract class BaseRenderer {
   /**
    * @param world       the client level's entities for this frame
    * @param partialTick the part of the tick gone since the last client tick
    */
   public abstract void render(RenderLevelStageEvent event, Minecraft mc, Iterable<Entity> world, Random random, float partialTick);
}
