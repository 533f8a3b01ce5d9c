package bf.prompt;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvovia.soldafen.ScreenInput;
import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.Ticks;
import com.cyvovia.soldafen.client.ClientSocialManager;

import host.IntegratedGame;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class FriendPokePromptTest {

    /** A poke needs a message; to a friend it goes to the cloud, to anyone else nothing is sent. */
    @Test
    void pokeReachesTheCloudOnlyForAFriend() {
        IntegratedGame game = TestGame.get();
        UUID friend = UUID.randomUUID();
        UUID stranger = UUID.randomUUID();
        Ticks.until(game, () -> game.cloud.received.stream().anyMatch(line -> line.startsWith("AccountRequestPacket")));
        ClientSocialManager.getInstance().updatePlayerLists(List.of(friend), List.of());
        BaseScreen parent = new BaseScreen(net.minecraft.network.chat.Component.m_237113_("friends")) { };
        FriendPokePrompt poke = new FriendPokePrompt(parent, stranger);
        game.minecraft.m_91152_(poke);
        poke.textField.m_94144_("hello");
        ScreenInput.click(poke, "bf.message.confirm");
        assertSame(parent, game.minecraft.f_91080_);

        poke = new FriendPokePrompt(parent, friend);
        game.minecraft.m_91152_(poke);
        ScreenInput.click(poke, "bf.message.confirm");
        assertTrue(poke.isRefused());
        poke.textField.m_94144_("hi there");
        ScreenInput.click(poke, "bf.message.confirm");
        Ticks.until(game, () -> game.cloud.received.contains("TwoStringPacket " + friend + " hi there"));
        assertTrue(game.cloud.received.stream().noneMatch(line -> line.startsWith("TwoStringPacket " + stranger)));
    }
}
