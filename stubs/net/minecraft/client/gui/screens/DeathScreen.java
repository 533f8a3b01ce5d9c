// Stand-in for Minecraft's death screen: the title, the cause of death and the respawn button.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class DeathScreen extends Screen {
    /** causeOfDeath */
    private final Component f_95906_;

    public DeathScreen(Component causeOfDeath, boolean hardcore) {
        super(Component.m_237115_("deathScreen.title"));
        this.f_95906_ = causeOfDeath;
    }

    /** shouldCloseOnEsc: only the button leaves this screen. */
    @Override
    public boolean m_6913_() {
        return false;
    }

    /** init: the respawn button asks the server to respawn the player and closes the screen. */
    @Override
    protected void m_7856_() {
        this.m_142416_(new Button(this.f_96543_ / 2 - 100, this.f_96544_ / 4 + 72, 200, 20, Component.m_237115_("deathScreen.respawn"), button -> {
            this.f_96541_.f_91074_.m_7583_();
            this.f_96541_.m_91152_(null);
        }));
    }
}
