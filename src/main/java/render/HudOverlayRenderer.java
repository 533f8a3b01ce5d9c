/*
 * Draws the bullet tracers held in ClientTickHandler.entries during a level render stage, passing
 * each one the event's pose stack and the partial tick.
 */
package render;

import app.clienthooks.ClientTickHandler;
import tracer.BulletTracer;

import java.util.ConcurrentModificationException;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.event.RenderLevelStageEvent;

public final class HudOverlayRenderer extends BaseRenderer {
   @Override
   public void render(RenderLevelStageEvent event, Minecraft mc, Iterable<Entity> world, Random random, float partialTick) {
      try {
         for(BulletTracer tracer : ClientTickHandler.entries) {
            // Tracers that have not taken a step yet are left undrawn.
            if (tracer.getSteps() >= 1) {
               tracer.render(event.getPoseStack(), mc, partialTick);
            }
         }
      } catch (ConcurrentModificationException | NullPointerException ignored) {
         // the tracer list may change while it is drawn; this frame is skipped
      }
   }
}
