package hud.overlay;

import bf.game.GameSession;
import bf.inventory.PlayerData;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraftforge.event.TickEvent;

public abstract class HudElement
{
    /**
     * Implementations must handle a null session; some return early when it is missing.
     */
    public abstract void render(TickEvent.RenderTickEvent event, PoseStack stack, Minecraft minecraft, int width, int height, GameSession<?, ?, ?, ?> session, PlayerData data, boolean aiming);
}
