package hud.overlay;

import bf.font.Fonts;
import bf.game.GameSession;
import bf.inventory.PlayerData;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraftforge.event.TickEvent;

public final class VersionWatermark extends HudElement
{
    private final MutableComponent versionText = Component.m_237113_("Alpha").m_130948_(Fonts.DEFAULT);
    private final MutableComponent subtitleText = Component.m_237113_("Gameplay").m_130948_(Fonts.DEFAULT);

    @Override
    public void render(TickEvent.RenderTickEvent event, PoseStack stack, Minecraft minecraft, int width, int height, GameSession<?, ?, ?, ?> session, PlayerData data, boolean aiming)
    {
        if (!minecraft.f_91066_.f_92062_ && !minecraft.f_91066_.f_92063_ && !"Alpha".isEmpty())
        {
            final int boxWidth = 50;
            final int boxHeight = 20;
            final int padding = 5;
            // Centre of a 50-wide box inset 5 from the right edge: width - 30, e.g. 824 at width
            // 854.
            final int x = width - 50 - 5 + 25;
            final int lineSpacing = 15;
            // The subtitle sits 9 units lower at half scale, so both lines fit the 20-high box.
            GuiDraw.drawCenteredText(minecraft, stack, versionText, x, 9.0, 872415231);
            GuiDraw.drawCenteredScaledText(minecraft, stack, subtitleText, x, 18.0, 872415231, 0.5F);
        }
    }
}
