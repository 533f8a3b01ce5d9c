// Stand-in for Forge's event fired when a player's game mode changes on the client.
package net.minecraftforge.client.event;

import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.world.level.GameType;
import net.minecraftforge.eventbus.api.Event;

public class ClientPlayerChangeGameTypeEvent extends Event {
    private final PlayerInfo info;
    private final GameType currentGameType;
    private final GameType newGameType;

    public ClientPlayerChangeGameTypeEvent(PlayerInfo info, GameType currentGameType, GameType newGameType) {
        this.info = info;
        this.currentGameType = currentGameType;
        this.newGameType = newGameType;
    }

    public PlayerInfo getInfo() {
        return info;
    }

    public GameType getCurrentGameType() {
        return currentGameType;
    }

    public GameType getNewGameType() {
        return newGameType;
    }
}
