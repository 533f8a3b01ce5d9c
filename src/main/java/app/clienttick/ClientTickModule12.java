package app.clienttick;

import app.clienthooks.ClientTickHandler2;

import bf.game.GameSession;

import com.cyvovia.soldafen.common.player.PlayerData;

import net.minecraft.client.Minecraft;
import app.animation.AnimationManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;

/**
 * Runs the first-person item animation, the aim animation while the player aims.
 */
@OnlyIn(Dist.CLIENT)
public final class ClientTickModule12 extends ClientTickHandler2 {

    @Override
    public void onClientTick(TickEvent.ClientTickEvent event, Minecraft minecraft, PlayerData data, bf.inventory.PlayerData cloudData,
                             GameSession<?, ?, ?, ?> session, boolean hasWorld, boolean covered, boolean inGame) {
        AnimationManager.getInstance().tick(hasWorld && data.isProne());
    }
}
