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

    /** render: the background, then the title and the reason centred above the button. */
    @Override
    public void m_6305_(com.mojang.blaze3d.vertex.PoseStack pose, int mouseX, int mouseY, float partialTick) {
        this.m_7333_(pose);
        this.f_96547_.m_92763_(pose, this.m_96636_(), (this.f_96543_ - this.f_96547_.m_92852_(this.m_96636_())) / 2.0F, this.f_96544_ / 2 - 40, 0xAAAAAA);
        this.f_96547_.m_92763_(pose, this.f_95988_, (this.f_96543_ - this.f_96547_.m_92852_(this.f_95988_)) / 2.0F, this.f_96544_ / 2 - 20, 0xFFFFFF);
        super.m_6305_(pose, mouseX, mouseY, partialTick);
    }

    @Override
    protected void m_7856_() {
        this.m_142416_(new Button(this.f_96543_ / 2 - 100, this.f_96544_ / 2 + 20, 200, 20, Component.m_237115_("gui.toMenu"), button -> this.f_96541_.m_91152_(this.f_95990_)));
    }
}
