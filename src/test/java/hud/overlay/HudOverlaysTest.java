package hud.overlay;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bf.inventory.Party;
import bf.inventory.PlayerData;

import com.cyvovia.bflib.fds.tag.FDSTagCompound;
import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.common.player.PlayerDataCache;

import host.IntegratedGame;

import java.util.List;

import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;

/** The HUD overlays the render tick draws each frame: the version watermark always, the party count only in a party. */
class HudOverlaysTest {

    @Test
    void eachFrameDrawsTheWatermarkAndThePartyCountOnlyInAParty() {
        IntegratedGame host = TestGame.get();
        PlayerData profile = PlayerDataCache.getCloudData(host.minecraft);
        String inParty = Component.m_237110_("bf.message.party.in.withcount", 1).getString();
        profile.setParty(null);
        host.minecraft.f_91062_.drawn.clear();
        host.minecraft.render(1.0F);
        assertTrue(host.minecraft.f_91062_.drawn.contains("Alpha"));
        assertFalse(host.minecraft.f_91062_.drawn.contains(inParty));

        FDSTagCompound tag = new FDSTagCompound("party");
        tag.setUUID("host", host.minecraft.m_91094_().m_240411_());
        tag.setUUIDArrayList("members", List.of());
        tag.setStringArrayList("maps", List.of());
        Party party = new Party();
        party.readFrom(tag);
        profile.setParty(party);
        try {
            host.minecraft.render(1.0F);
            assertTrue(host.minecraft.f_91062_.drawn.contains(inParty));
        } finally {
            profile.setParty(null);
        }
    }
}
