package bf.credits;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import bf.menu.LobbyScreen;

import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.client.NarratorHelper;
import com.mojang.text2speech.Narrator;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.NarratorStatus;
import net.minecraft.client.gui.screens.WinScreen;

import org.junit.jupiter.api.Test;

class CreditsScreenTest {

    /** Each entry shows 180 ticks and is read aloud only with the narrator on; then the end credits, then the lobby. */
    @Test
    void creditsRunThroughToTheLobby() {
        Minecraft minecraft = TestGame.get().minecraft;
        List<String> said = ((Narrator.Recording) NarratorHelper.NARRATOR).said;
        said.clear();
        CreditsScreen credits = new CreditsScreen();
        minecraft.m_91152_(credits);
        credits.m_86600_();
        assertEquals(List.of(), said);
        minecraft.f_91066_.m_231930_().m_231514_(NarratorStatus.ALL);
        for (int i = 0; i < 180; i++) credits.m_86600_();
        assertEquals(23, credits.entries.size());
        credits.m_86600_();
        assertEquals(List.of("ExampleDev. bf.screen.credits.role.dev"), said);
        minecraft.f_91066_.m_231930_().m_231514_(NarratorStatus.OFF);
        for (int i = 0; i < 24 * 181 && minecraft.f_91080_ == credits; i++) credits.m_86600_();
        assertInstanceOf(WinScreen.class, minecraft.f_91080_).m_7379_();
        assertInstanceOf(LobbyScreen.class, minecraft.f_91080_);
    }
}
