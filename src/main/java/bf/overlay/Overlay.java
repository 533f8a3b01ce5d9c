package bf.overlay;

import com.mojang.blaze3d.vertex.PoseStack;

import bf.game.GameSession;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Represents an overlay which renders over the entire screen.
 */
@OnlyIn(Dist.CLIENT)
public abstract class Overlay {
    /**
     * Session the overlay reads its map, teams and paths from. It is held by reference, so render
     * sees the current state. Returning false from tick ends the overlay.
     */
    protected final GameSession<?, ?, ?, ?> game;

    public Overlay(GameSession<?, ?, ?, ?> game) {
        this.game = game;
    }

    /**
     * Called each client tick.
     *
     * @param minecraft
     *         the minecraft client.
     * @return whether to continue rendering the overlay.
     */
    public abstract boolean tick(Minecraft minecraft);

    /**
     * Called every frame.
     *
     * @param minecraft
     *         the minecraft client.
     * @param stack
     *         the rendering matrix stack.
     * @param w
     *         the screen's width.
     * @param h
     *         the screen's height.
     * @param tickProgress
     *         the current tick progress.
     */
    public abstract void render(Minecraft minecraft, PoseStack stack, int w, int h, float tickProgress);
}
