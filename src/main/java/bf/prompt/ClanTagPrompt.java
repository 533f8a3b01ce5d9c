/*
 * Prompts for a short alphanumeric clan tag. On submit it sends whatever was typed to the cloud
 * connection as a ClanTagPacket, then closes itself.
 */
package bf.prompt;

import com.cyvovia.soldafen.client.ClientCloudManager;

import app.popup.PromptScreen;
import com.cyvovia.soldafen.cloud.packet.ClanTagPacket;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class ClanTagPrompt extends PromptScreen
{

    public ClanTagPrompt( Screen screen )
    {
        super(screen, InputType.ALPHANUMERIC);
        this.maxLength = 4;
        // Empty input is permitted, so a blank tag can also be submitted.
        this.allowEmpty = true;
        this.setText(
            Component.m_237119_(),
            Component.m_237115_("bf.message.prompt.clantag"),
            Component.m_237115_("bf.message.prompt.clantag.par1")
        );
    }
    @Override
    public void submit()
    {
        ClientCloudManager.sendPacket(new ClanTagPacket(this.getInput()));
        this.closePrompt();
    }
}
