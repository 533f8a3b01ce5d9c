package app.clienttick;

import app.clienthooks.ClientTickHandler2;

import bf.game.GameSession;

import com.cyvovia.soldafen.common.player.PlayerData;

import net.minecraft.client.Minecraft;
import app.clienthooks.CameraEffects;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;

/**
 * Moves the camera shake on: last tick's shake is kept for the in-between frames, and the shake
 * dies away by half each tick.
 */
@OnlyIn(Dist.CLIENT)
public final class ClientTickModule10 extends ClientTickHandler2 {

    @Override
    public void onClientTick(TickEvent.ClientTickEvent event, Minecraft minecraft, PlayerData data, bf.inventory.PlayerData cloudData,
                             GameSession<?, ?, ?, ?> session, boolean hasWorld, boolean covered, boolean inGame) {
        CameraEffects.prevPitchShake = CameraEffects.pitchShake;
        CameraEffects.prevYawShake = CameraEffects.yawShake;
        CameraEffects.prevRollShake = CameraEffects.rollShake;
        CameraEffects.pitchShake = Mth.m_14179_(0.5F, CameraEffects.pitchShake, 0.0F);
        CameraEffects.yawShake = Mth.m_14179_(0.5F, CameraEffects.yawShake, 0.0F);
        CameraEffects.rollShake = Mth.m_14179_(0.5F, CameraEffects.rollShake, 0.0F);
    }
}
