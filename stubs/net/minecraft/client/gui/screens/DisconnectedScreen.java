// Stand-in for Minecraft's disconnected screen: the title, the reason and one button back to the parent screen.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class DisconnectedScreen extends Screen {
    /** reason */
    private final Component f_95988_;
    /** parent */
    private final Screen f_95990_;

    public DisconnectedScreen(Screen parent, Component title, Component reason) {
        super(title);
        this.f_95990_ = parent;
        this.f_95988_ = reason;
    }

    /** shouldCloseOnEsc: only the button leaves this screen. */
    @Override
    public boolean m_6913_() {
        return false;
    }

    @Override
    protected void m_7856_() {
        this.m_142416_(new Button(this.f_96543_ / 2 - 100, this.f_96544_ / 2 + 20, 200, 20, Component.m_237115_("gui.toMenu"), button -> this.f_96541_.m_91152_(this.f_95990_)));
    }
}
