/*
 * Prompts for a username of up to sixteen characters. On submit it sends the typed text to the
 * cloud connection in a StringPacket, then closes the prompt.
 */
package bf.prompt;

import com.cyvovia.soldafen.client.ClientCloudManager;

import app.popup.PromptScreen;
import quanofen.StringPacket;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class FriendAddPrompt extends PromptScreen {

    public FriendAddPrompt(Screen screen) {
        super(screen, InputType.MINECRAFT_USERNAME);
        this.maxLength = 16;
        // Spaces are rejected on top of the username input type, since a username cannot contain
        // them.
        this.allowSpaces = false;

        this.setText(
                Component.m_237115_("bf.message.prompt.friend.add"),
                Component.m_237119_(),
                Component.m_237115_("bf.message.prompt.friend.add.par1"),
                Component.m_237115_("bf.message.prompt.friend.add.par2")
                        .m_130940_(ChatFormatting.GRAY)
                        .m_130940_(ChatFormatting.ITALIC));
    }

    @Override
    public void submit()
    {
        final String s = this.getInput();
        // The packet carries only the raw input text and no other field.
        ClientCloudManager.sendPacket(new StringPacket(s));
        this.closePrompt();
    }
}
