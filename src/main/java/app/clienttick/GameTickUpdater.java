/*
 * Does nothing without a session. While the session exists but play is not in game, it clears the
 * game manager's current game and game id and resets the local player data on every tick. In game,
 * it ticks the HUD with the game mode's players and applies the post effect. When the static
 * Minecraft check holds, it also updates each of the selected map's client effects at the player's
 * block position.
 */
package app.clienttick;

import bf.ambient.ClientEffect;
import app.clienthooks.ClientTickHandler2;
import bf.game.GameHud;
import bf.game.GameManager;
import bf.game.GameSession;
import app.maps.MapDefinition;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import com.cyvovia.soldafen.common.player.PlayerData;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraftforge.event.TickEvent;

public class GameTickUpdater extends ClientTickHandler2 {

    @Override
    public void onClientTick(TickEvent.ClientTickEvent event, Minecraft minecraft, PlayerData data,
                             bf.inventory.PlayerData playerState, GameSession<?, ?, ?, ?> session, boolean inGame, boolean hasLevel, boolean lookLocked) {
        if (session == null) {
            return;
        }
        // This reset repeats on every tick while a session exists but inGame is false. It sets
        // forceSync to false, marks the player data inactive and sets the respawn ticks to 0.
        if (!inGame) {
            GameManager manager = GameManager.getInstance();
            manager.setCurrentGame(minecraft, null);
            manager.setGameId((UUID) null);
            PlayerData.forceSync = false;
            data.setActive(false);
            data.setRespawnTicks(0);
            return;
        }
        ClientLevel level = minecraft.f_91073_;
        ObjectList players = session.getGameMode().getPlayers();
        // Only a HUD that is a GameHud is ticked; any other HUD is skipped.
        if (session.getHud() instanceof GameHud<?> hud) hud.tick(minecraft, level, players);
        GameManager.getInstance().applyPostEffect(session);
        // Each map effect is cast to ClientEffect and given a thread-local random source together
        // with the player's block position.
        if (Minecraft.m_91405_()) {
            MapDefinition selectedMap = session.getMapDefinition();
            for (Object effect : selectedMap.effects) {
                ((ClientEffect) effect).onUpdate(minecraft, ThreadLocalRandom.current(), minecraft.f_91074_.m_20183_());
            }
        }
    }
}
