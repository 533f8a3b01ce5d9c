package render;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.event.RenderLevelStageEvent;

/**
 * A world effect drawn once per frame by {@link app.clienthooks.WorldEffectRenderer}, after the
 * level's particles, with the client level's entities in view.
 */
public abstract class BaseRenderer {
   /**
    * Draws this effect for the frame.
    *
    * @param event       the level stage event (its pose stack is the camera's)
    * @param mc          the client
    * @param world       the entities of the client level
    * @param random      the random source of the calling thread
    * @param partialTick the partial tick of the frame
    */
   public abstract void render(RenderLevelStageEvent event, Minecraft mc, Iterable<Entity> world, Random random, float partialTick);
}
