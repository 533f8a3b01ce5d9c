package hud.overlay;

import bf.game.GameSession;
import bf.inventory.PlayerData;
import app.util.Interpolation;

import com.cyvovia.soldafen.client.ClientCloudManager;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraftforge.event.TickEvent;

public final class JoinFadeOverlay extends HudElement
{
    @Override
    public void render(TickEvent.RenderTickEvent event, PoseStack stack, Minecraft minecraft, int width, int height, GameSession<?, ?, ?, ?> session, PlayerData data, boolean aiming)
    {
        // Join fade
        GuiDraw.drawRect(stack, 0.0F, 0.0F, (float)width, (float)height, 0, Interpolation.lerp(ClientCloudManager.joinServerFade, ClientCloudManager.joinServerFadeLast, event.renderTickTime));
    }
}
