package bf.player;

import bf.inventory.Party;
import bf.matchmaking.NoopPacket;
import bf.matchmaking.SearchRequestPacket;
import bf.menu.LobbyScreen;

import com.cyvovia.bflib.cloud.common.mm.SearchRegion;
import com.cyvovia.soldafen.client.ClientCloudManager;
import com.cyvovia.soldafen.common.player.PlayerDataCache;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Starts or cancels the matchmaking search. Only the party's host (or a player outside a party)
 * searches, for the party's game mode and region; a search in progress is cancelled, and the
 * cloud confirms with a CancelSearchPacket.
 */
public final class SearchButton extends LobbyButton {
    public SearchButton(int left, int top, int width, int height, Screen screen) {
        super(left, top, width, height, screen, "search");
    }

    @Override
    protected void press(Minecraft minecraft) {
        Party party = PlayerDataCache.getCloudData(minecraft).getParty();
        if (party != null && !party.isHost(minecraft.m_91094_().m_240411_())) {
            return;
        }
        if (LobbyScreen.isSearching()) {
            ClientCloudManager.sendPacket(new NoopPacket());
        } else {
            ClientCloudManager.sendPacket(new SearchRequestPacket(party == null ? "" : party.gamemode, party == null ? SearchRegion.ALL : party.getRegion()));
            LobbyScreen.setSearching(true);
        }
    }

    @Override
    public Component getTooltip() {
        return Component.m_237115_(LobbyScreen.isSearching() ? "bf.menu.lobby.search.cancel" : "bf.menu.lobby.search");
    }
}
