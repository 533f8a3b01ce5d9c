package app.clienthooks;

import bf.game.GameSession;

import com.cyvovia.soldafen.common.player.PlayerData;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;

/**
 * A part of the client's tick (gun animation, view bobbing, heartbeat ...). The client tick
 * handler runs every part on each END tick with the same values: the local player's data and
 * cloud profile, the current game, whether a level and player exist, whether the player stands
 * under cover, and whether a game is on.
 */
@OnlyIn(Dist.CLIENT)
public abstract class ClientTickHandler2 {

    public abstract void onClientTick(TickEvent.ClientTickEvent event, Minecraft minecraft, PlayerData data,
                                      bf.inventory.PlayerData cloudData, GameSession<?, ?, ?, ?> session,
                                      boolean hasWorld, boolean covered, boolean inGame);
}
