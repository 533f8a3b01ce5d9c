/*
 * Draws world-space overlays once per frame at the after-particles stage. It first checks a client
 * option and that both a level and a local player exist. It then runs each fixed renderer with the
 * level's render entity list, a random source and the partial tick. Finally it lets the current
 * game session's renderer draw, if a game exists.
 */
package app.clienthooks;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderLevelStageEvent;

import bf.game.GameManager;
import bf.game.GameSession;
import render.BaseRenderer;
import render.HudOverlayRenderer;
import render.PlayerMarkerRenderer;

@OnlyIn(Dist.CLIENT)
public final class WorldEffectRenderer {
    /**
     * Filled once in the static block; the markers run before the HUD overlay.
     */
    private static final ObjectList<BaseRenderer> effects = new ObjectArrayList<>();

    static{
        effects.add(new PlayerMarkerRenderer());
        effects.add(new HudOverlayRenderer());
    }

    /**
     * render events for world rendering
     * @param event The render level stage event
     */
    public static void onRenderLevelStage(RenderLevelStageEvent event){
        // Returns at every other stage, so the rest runs once per frame.
        if(event.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES){
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        if(!minecraft.f_91066_.m_92176_().m_90612_() || minecraft.f_91073_ == null || minecraft.f_91074_ == null){
            return;
        }

        Iterable<Entity> entitiesForRendering = minecraft.f_91073_.m_104735_();
        ThreadLocalRandom rand = ThreadLocalRandom.current();

        for(BaseRenderer baseRenderer : effects){
            baseRenderer.render(event, minecraft, entitiesForRendering, rand, event.getPartialTick());
        }

        // With no current game only the fixed renderers run.
        GameSession game = GameManager.getInstance().getCurrentGame();
        if(game != null){
            game.getRenderer().render(minecraft, event);
        }
    }
}
