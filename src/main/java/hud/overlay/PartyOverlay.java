package hud.overlay;

import bf.game.GameSession;
import bf.inventory.Party;
import bf.inventory.PlayerData;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.event.TickEvent;

public final class PartyOverlay extends HudElement
{
    private static final ResourceLocation friendsIcon = SoldaFen.resourceLocation("textures/gui/menu/icons/friends.png");

    @Override
    public void render(TickEvent.RenderTickEvent event, PoseStack stack, Minecraft minecraft, int width, int height, GameSession<?, ?, ?, ?> session, PlayerData data, boolean aiming)
    {
        final Party party = data.getParty();

        // Nothing is drawn unless the player is in a party.
        if (party == null)
        {
            return;
        }

        // sin keeps pulse in 0..2; halved below it gives an alpha of 0..1 cycling about every 188
        // render ticks.
        float pulse = 1.0F + (float) Math.sin(GuiDraw.getRenderTicks() / 30.0F);
        final int iconSize = 6;

        GuiDraw.drawScaledText(minecraft, stack,
                Component.m_237110_("bf.message.party.in.withcount", party.getAllPlayers().size()).m_130940_(ChatFormatting.BOLD),
                8.0, height - 5, 2013265919, 0.5F
        );

        // Icon sits at the left edge, one unit above the count text.
        GuiDraw.drawTexture(stack, 1.0F, height - 6, friendsIcon, 6.0F, 6.0F, pulse / 2.0F);
    }
}
