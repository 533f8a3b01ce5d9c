/*
 * Prompts for a free-text mood of up to 48 characters. On submit it sends the text to the cloud
 * connection as a MoodPacket, then closes.
 */
package bf.prompt;

import com.cyvovia.soldafen.client.ClientCloudManager;

import app.popup.PromptScreen;
import com.cyvovia.soldafen.cloud.packet.MoodPacket;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class MoodPrompt extends PromptScreen
{

    public MoodPrompt( Screen screen )
    {
        super(screen, InputType.COMMON);
        this.maxLength = 48;
        // Empty input is allowed, so the mood can be submitted blank.
        this.allowEmpty = true;
        this.setText(
                Component.m_237119_(),
                Component.m_237115_("bf.message.prompt.mood"),
                Component.m_237115_("bf.message.prompt.mood.par1")
        );
    }
    @Override
    public void submit()
    {
        ClientCloudManager.sendPacket(new MoodPacket(this.getInput()));
        this.closePrompt();
    }
}
