/*
 * Prompts for a short message to one player, identified by UUID, and shows that player's username
 * from PlayerDataCache. On submit the message is sent with the player's UUID as a TwoStringPacket,
 * but only if the player is still a friend; the prompt closes either way.
 */
package bf.prompt;

import com.cyvovia.soldafen.client.ClientCloudManager;

import java.util.UUID;

import app.popup.PromptScreen;
import bf.inventory.PlayerData;
import quanofen.TwoStringPacket;
import com.cyvovia.soldafen.client.ClientSocialManager;
import com.cyvovia.soldafen.common.player.PlayerDataCache;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class FriendPokePrompt extends PromptScreen {

    /**
     * Target of the poke, used for the displayed username and for the friend check on submit.
     */
    private final UUID playerId;

    public FriendPokePrompt(Screen screen, UUID playerId) {
        super(screen, InputType.COMMON);
        this.playerId = playerId;
        // The hint text below shows this limit through String.valueOf, so the displayed number
        // follows any change here.
        this.maxLength = 50;

        PlayerData playerData = PlayerDataCache.getCloudData(playerId);
        this.setText(
                Component.m_237115_("bf.message.prompt.friend.poke"),
                Component.m_237119_(),
                Component.m_237113_(playerData.getUsername()),
                Component.m_237110_("bf.message.prompt.friend.poke.par1",
                                Component.m_237113_(String.valueOf(this.maxLength)))
                        .m_130940_(ChatFormatting.GRAY)
                        .m_130940_(ChatFormatting.ITALIC));
    }

    @Override
    public void submit()
    {
        final String s = this.getInput();
        final ClientSocialManager socialManager = ClientSocialManager.getInstance();
        final PlayerData playerData = PlayerDataCache.getCloudData(playerId);

        // Friendship is checked again at submit time, so a player who is no longer a friend gets
        // nothing.
        if (socialManager.isFriend(this.playerId))
            ClientCloudManager.sendPacket(new TwoStringPacket(playerData.getUuid().toString(), s));

        this.closePrompt();
    }
}
