package app.clienttick;

import app.clienthooks.ClientTickHandler2;

import bf.game.GameSession;

import com.cyvovia.soldafen.common.player.PlayerData;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;

/**
 * How far the local player has raised the gun to aim (0 down, 1 at the eye), eased each tick
 * towards the player's aim; the value of the tick before is kept for the in-between frames.
 */
@OnlyIn(Dist.CLIENT)
public final class ArmSwayValues extends ClientTickHandler2 {
    public static float aimProgress;
    public static float previousAimProgress;

    @Override
    public void onClientTick(TickEvent.ClientTickEvent event, Minecraft minecraft, PlayerData data, bf.inventory.PlayerData cloudData,
                             GameSession<?, ?, ?, ?> session, boolean hasWorld, boolean covered, boolean inGame) {
        previousAimProgress = aimProgress;
        aimProgress = Mth.m_14179_(0.5F, aimProgress, data.isAiming() ? 1.0F : 0.0F);
    }
}
