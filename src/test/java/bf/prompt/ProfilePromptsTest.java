package bf.prompt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.popup.PromptScreen;

import com.cyvovia.soldafen.ScreenInput;
import com.cyvovia.soldafen.TestGame;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;

class ProfilePromptsTest {

    private static void type(PromptScreen prompt, String text) {
        for (char c : text.toCharArray()) {
            prompt.m_5534_(c, 0);
        }
    }

    /** Add friend refuses an empty name and spaces; the clan tag stops at 4 letters; valid input closes the prompt and the tag reaches the cloud. */
    @Test
    void promptsRefuseBadInputAndCloseOnValid() {
        TestGame.get();
        Minecraft minecraft = Minecraft.m_91087_();
        BaseScreen lobby = new BaseScreen(Component.m_237113_("lobby")) { };
        minecraft.m_91152_(lobby);
        FriendAddPrompt friend = new FriendAddPrompt(lobby);
        minecraft.m_91152_(friend);
        ScreenInput.click(friend, "bf.message.confirm");
        assertTrue(friend.isRefused());
        assertSame(friend, minecraft.f_91080_);
        type(friend, "Bob Smith");
        assertEquals("BobSmith", friend.getInput());
        ScreenInput.click(friend, "bf.message.confirm");
        assertSame(lobby, minecraft.f_91080_);

        host.IntegratedGame game = TestGame.get();
        com.cyvovia.soldafen.Ticks.until(game, () -> game.cloud.received.contains("AccountRequestPacket " + minecraft.m_91094_().m_240411_() + " Tester"));
        minecraft.m_91152_(lobby);
        ClanTagPrompt clanTag = new ClanTagPrompt(lobby);
        minecraft.m_91152_(clanTag);
        type(clanTag, "AB-CDE");
        assertEquals("ABCD", clanTag.getInput());
        ScreenInput.click(clanTag, "bf.message.confirm");
        assertSame(lobby, minecraft.f_91080_);
        com.cyvovia.soldafen.Ticks.until(game, () -> game.cloud.received.contains("ClanTagPacket ABCD"));
    }
}
