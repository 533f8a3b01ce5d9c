package hud.overlay;

import bf.game.GameSession;
import bf.inventory.PlayerData;
import bf.menu.LinkOpener;
import bf.render.OverlayRenderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraftforge.event.TickEvent;

public class ScopeOverlay extends HudElement
{
    @Override
    public void render(TickEvent.RenderTickEvent event, PoseStack stack, Minecraft minecraft, int width, int height, GameSession<?, ?, ?, ?> session, PlayerData data, boolean aiming) {
        // Skipped while aiming. Size comes from the screen itself, not the passed width and
        // height.
        if (aiming) return;
        if (minecraft.f_91080_ instanceof LinkOpener scr) {
            OverlayRenderer.INSTANCE.render(minecraft, stack, scr.f_96543_, scr.f_96544_, event.renderTickTime);
        }
    }

}
