package app.clienttick;

import app.clienthooks.ClientTickHandler2;

import bf.game.GameSession;

import com.cyvovia.soldafen.common.player.PlayerData;

import net.minecraft.client.Minecraft;
import com.cyvovia.soldafen.client.ClientManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;

/**
 * Plays the cutscene camera's path a step further each tick while a level is loaded.
 */
@OnlyIn(Dist.CLIENT)
public final class ClientTickModule2 extends ClientTickHandler2 {

    @Override
    public void onClientTick(TickEvent.ClientTickEvent event, Minecraft minecraft, PlayerData data, bf.inventory.PlayerData cloudData,
                             GameSession<?, ?, ?, ?> session, boolean hasWorld, boolean covered, boolean inGame) {
        if (hasWorld) {
            ClientManager.getInstance().getCameraPath().tick(minecraft);
        }
    }
}
