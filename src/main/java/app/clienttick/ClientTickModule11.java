package app.clienttick;

import app.clienthooks.ClientTickHandler2;

import bf.game.GameSession;

import com.cyvovia.soldafen.common.player.PlayerData;

import net.minecraft.client.Minecraft;
import app.clienthooks.RenderOverlayHandler;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;

/**
 * Moves the view's bob and lean on. Each value's last-tick copy is kept for the in-between
 * frames. The bob follows walking on the ground; the lean that passing bullets add dies away.
 */
@OnlyIn(Dist.CLIENT)
public final class ClientTickModule11 extends ClientTickHandler2 {

    @Override
    public void onClientTick(TickEvent.ClientTickEvent event, Minecraft minecraft, PlayerData data, bf.inventory.PlayerData cloudData,
                             GameSession<?, ?, ?, ?> session, boolean hasWorld, boolean covered, boolean inGame) {
        RenderOverlayHandler.prevBob = RenderOverlayHandler.bob;
        RenderOverlayHandler.prevSway = RenderOverlayHandler.sway;
        RenderOverlayHandler.prevTilt = RenderOverlayHandler.tilt;
        RenderOverlayHandler.prevLean = RenderOverlayHandler.lean;
        boolean walking = hasWorld && minecraft.f_91074_.m_20096_() && minecraft.f_91074_.f_19787_ != minecraft.f_91074_.f_19867_;
        RenderOverlayHandler.bob = Mth.m_14179_(0.2F, RenderOverlayHandler.bob, walking ? 1.0F : 0.0F);
        RenderOverlayHandler.lean = Mth.m_14179_(0.2F, RenderOverlayHandler.lean, 0.0F);
    }
}
