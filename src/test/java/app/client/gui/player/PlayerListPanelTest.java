package app.client.gui.player;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bf.killfeed.KillFeedEntry;
import bf.menu.LobbyScreen;

import com.cyvovia.soldafen.TestGame;
import com.mojang.blaze3d.vertex.PoseStack;

import host.IntegratedGame;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

import org.junit.jupiter.api.Test;

/** The lobby's party chat panel shows the last seven lines, the player's own grey, others' white, each with its speaker. */
class PlayerListPanelTest {

    @Test
    void onlyTheLastSevenLinesShowWithTheirSpeaker() {
        IntegratedGame host = TestGame.get();
        LobbyScreen lobby = new LobbyScreen();
        host.minecraft.m_91152_(lobby);
        List<KillFeedEntry> kept = new ArrayList<>(LobbyScreen.chatMessages);
        LobbyScreen.chatMessages.clear();
        for (int i = 1; i <= 9; i++) {
            LobbyScreen.chatMessages.add(new KillFeedEntry(i % 2 == 0 ? "Ann" : "Tester", "line " + i));
        }
        try {
            host.minecraft.f_91062_.drawn.clear();
            new PlayerListPanel(0, 0, 160, 42, lobby).render(host.minecraft, new PoseStack(), 0, 0, 1.0F);
            List<String> drawn = host.minecraft.f_91062_.drawn.stream().map(String::strip).toList();
            assertFalse(drawn.stream().anyMatch(text -> text.endsWith("line 2")));
            assertTrue(drawn.contains("Tester: " + ChatFormatting.GRAY + "line 3"), drawn.toString());
            assertTrue(drawn.contains("Ann: " + ChatFormatting.WHITE + "line 4"));
        } finally {
            LobbyScreen.chatMessages.clear();
            LobbyScreen.chatMessages.addAll(kept);
            host.minecraft.m_91152_(null);
        }
    }
}
