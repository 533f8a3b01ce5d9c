/*
 * Prompts for a Minecraft UUID and, when openMenu runs, opens StaffPunishMenu for it;
 * UUID.fromString throws IllegalArgumentException if the entered text is not in UUID form.
 */
package bf.punish;

import app.popup.PromptScreen;
import bf.staff.StaffPunishMenu;

import java.util.UUID;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class PunishScreen extends PromptScreen {
    public PunishScreen(Screen previous) {
        super(previous, InputType.MINECRAFT_UUID);

        // Set the message
        this.setMessage(Component.m_237115_("bf.message.prompt.ingame.punish"));
    }

    @Override
    public void openMenu() {
        // Get the entered uuid
        final String uuid = this.getInput();

        // Open punish menu
        f_96541_.m_91152_(new StaffPunishMenu(Component.m_237113_("Staff Punish Menu"), UUID.fromString(uuid)));
    }
}
