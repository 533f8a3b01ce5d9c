package bf.game;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RenderLevelStageEvent;

/**
 * Draws a game's own world effects in a level stage, after the shared world effects
 * ({@link app.clienthooks.WorldEffectRenderer}).
 */
@FunctionalInterface
public interface SessionRenderer {
    void render(Minecraft minecraft, RenderLevelStageEvent event);
}
