/*
 * Runs on every client tick whatever the game state. It drives the client manager, the GUI ticker,
 * the first-person renderer and the head-entity cleanup, counts the callout cooldown down to no
 * lower than 0, and prunes the registered tick entries.
 */
package app.clienttick;

import soldafen.callout.CalloutScreen;
import app.clienthooks.ClientTickHandler;
import app.clienthooks.ClientTickHandler2;
import app.clienthooks.FirstPersonRenderer;
import bf.entities.HeadEntity;
import bf.game.GameSession;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.cyvovia.soldafen.common.player.PlayerData;

import net.minecraft.client.Minecraft;
import net.minecraftforge.event.TickEvent;

public final class ClientManagerTicker extends ClientTickHandler2 {

    @Override
    public void onClientTick(TickEvent.ClientTickEvent event, Minecraft minecraft, PlayerData data,
                             bf.inventory.PlayerData playerState, GameSession<?, ?, ?, ?> session, boolean inGame, boolean suppressEffects, boolean map) {
        SoldaFen.getClientManager().tick(minecraft);

        GuiDraw.tick();

        FirstPersonRenderer.tick(minecraft);
        HeadEntity.cleanupStale();

        if (CalloutScreen.cooldownTicks > 0) {
            CalloutScreen.cooldownTicks--;
        }

        // Each entry's tick runs, and any entry that returns false is dropped. An entry stays
        // registered only as long as its tick keeps returning true.
        ClientTickHandler.entries.removeIf(entry -> !entry.tick(minecraft));
    }
}
