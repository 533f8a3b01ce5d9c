/*
 * Prompts for a player name and sends it to the server as a vote-kick request, then returns to the
 * screen that opened it. Input is a username field limited to 16 characters that cannot be
 * submitted empty.
 */
package bf.overlay2;

import bf.network.VoteKickPacket;
import bf.network.NetworkHandler;
import app.popup.PromptScreen;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class VoteKickScreen extends PromptScreen {

    public VoteKickScreen(Screen parent) {
        super(parent, PromptScreen.InputType.MINECRAFT_USERNAME);
        this.maxLength = 16;
        this.allowEmpty = false;
        this.setMessage(Component.m_237115_("bf.message.prompt.ingame.votekick"), Component.m_237119_(),
                Component.m_237115_("bf.message.prompt.friend.add.par1"),
                Component.m_237115_("bf.message.prompt.friend.add.par2").m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC));
    }

    @Override
    public void submit() {
        // Without a client reference there is no screen to return to, so nothing is sent.
        if (this.f_96541_ == null)
            return;

        // The raw entered text is sent unchanged; any check of the name is left to the receiving
        // side.
        NetworkHandler.sendToServer(new VoteKickPacket(super.getInput()));
        this.f_96541_.m_91152_(this.parentScreen);
    }
}
