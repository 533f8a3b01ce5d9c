package hud.overlay;

import bf.game.GameHud;
import bf.game.GameSession;
import bf.inventory.PlayerData;
import app.util.Interpolation;
import bf.overlay.Overlay;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraftforge.event.TickEvent;

public final class MapBackgroundOverlay extends HudElement
{
    @Override
    public void render(TickEvent.RenderTickEvent event, PoseStack stack, Minecraft minecraft, int width, int height, GameSession<?, ?, ?, ?> session, PlayerData data, boolean aiming)
    {
        // Without a session there is no camera, toasts or fade to draw.
        if (session == null)
            return;

        // A session without a client HUD (none made for its mode) has nothing of these either.
        if (!(session.getHud() instanceof GameHud<?> gameHud))
            return;

        gameHud.renderSpectatorCamera(stack, minecraft, width, height, event.renderTickTime);

        for (Overlay overlay : gameHud.toasts)
        {
            overlay.render(minecraft, stack, width, height, event.renderTickTime);
        }

        // Game fade
        com.cyvovia.soldafen.client.gui.GuiDraw.drawRect(stack, 0.0F, 0.0F, width, height, -16777216, Interpolation.lerp(GameHud.smoothedValue, GameHud.previousSmoothedValue, event.renderTickTime));
    }
}
