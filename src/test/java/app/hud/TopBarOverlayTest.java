package app.hud;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bf.inventory.Party;
import bf.inventory.PlayerData;
import bf.menu.LobbyScreen;
import bf.menu.StoreScreen;

import com.cyvovia.bflib.fds.tag.FDSTagCompound;
import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import com.mojang.blaze3d.vertex.PoseStack;

import host.IntegratedGame;

import java.util.List;

import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;

/**
 * The top bar over a menu tab shows the party the cloud profile says the player is in (while not
 * searching for a match).
 */
class TopBarOverlayTest {

    @Test
    void topBarShowsThePartyThePlayerHosts() {
        IntegratedGame host = TestGame.get();
        PlayerData profile = PlayerDataCache.getCloudData(host.minecraft);
        String hosting = Component.m_237115_("bf.message.party.hosting").getString();
        StoreScreen screen = new StoreScreen();
        host.minecraft.m_91152_(screen);
        profile.setParty(null);
        LobbyScreen.setSearching(false);
        host.minecraft.f_91062_.drawn.clear();
        screen.m_6305_(new PoseStack(), 0, 0, 1.0F);
        assertFalse(host.minecraft.f_91062_.drawn.contains(hosting));

        FDSTagCompound tag = new FDSTagCompound("party");
        tag.setUUID("host", host.minecraft.m_91094_().m_240411_());
        tag.setUUIDArrayList("members", List.of());
        tag.setStringArrayList("maps", List.of());
        Party party = new Party();
        party.readFrom(tag);
        profile.setParty(party);
        try {
            screen.m_6305_(new PoseStack(), 0, 0, 1.0F);
            assertTrue(host.minecraft.f_91062_.drawn.contains(hosting));
        } finally {
            profile.setParty(null);
            host.minecraft.m_91152_(null);
        }
    }
}
