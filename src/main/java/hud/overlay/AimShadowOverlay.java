package hud.overlay;

import app.clienttick.ArmSwayValues;
import app.clienttick.GunAnimationTicker;
import bf.game.GameSession;
import bf.inventory.PlayerData;
import app.item.GunItem;
import app.item.SightSettings;
import app.util.Interpolation;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;

public final class AimShadowOverlay extends HudElement
{
    private static final ResourceLocation aimShadowTexture = SoldaFen.resourceLocation("textures/gui/aimshadow.png");

    @Override
    public void render(TickEvent.RenderTickEvent event, PoseStack stack, Minecraft minecraft, int width, int height, GameSession<?, ?, ?, ?> session, PlayerData data, boolean aiming)
    {
        // Nothing here draws unless the player is aiming.
        if (!aiming)
            return;

        float aimAlpha = Interpolation.lerp(GunAnimationTicker.reloadProgress, GunAnimationTicker.previousReloadProgress, event.renderTickTime);
        // The white flash only appears once the interpolated value reaches 0.1, and its alpha is
        // capped at 1.
        if (aimAlpha >= 0.1F)
        {
            GuiDraw.drawRect(stack, 0.0F, 0.0F, (float) width, (float) height, 16777215, Math.min(aimAlpha, 1.0F));
        }

        ItemStack held = minecraft.f_91074_.m_21205_();
        float shadowAlpha;
        // An empty hand or a non-gun item draws no shadow.
        if (!held.m_41619_() && held.m_41720_() instanceof GunItem gun)
        {
            SightSettings sight = gun.getSightSettings(held);
            // Higher zoom gives a fainter shadow: full aim with zoomFactor 2 yields alpha 0.5.
            shadowAlpha = Math.min(Interpolation.lerp(ArmSwayValues.aimProgress, ArmSwayValues.previousAimProgress, event.renderTickTime), 1.0F) / sight.zoomFactor;
            GuiDraw.drawTexture(stack, 0.0F, 0.0F, aimShadowTexture, (float)width, height, shadowAlpha);
        }
    }
}
