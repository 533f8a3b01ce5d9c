package bf.player;

import app.popup.WidgetContainer;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.cyvovia.soldafen.common.registry.ModSounds;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * A square icon button of the lobby's right-hand column: its icon on a panel that brightens under
 * the pointer, with its tooltip beside it. A left click inside plays the press sound and runs
 * {@link #press}.
 */
public abstract class LobbyButton extends WidgetContainer {
    private final ResourceLocation icon;

    protected LobbyButton(int left, int top, int width, int height, Screen screen, String icon) {
        super(left, top, width, height, screen);
        this.icon = SoldaFen.resourceLocation("textures/gui/menu/icons/" + icon + ".png");
    }

    /** What the button does when clicked. */
    protected abstract void press(Minecraft minecraft);

    /** The text shown next to the button while hovered. */
    public abstract Component getTooltip();

    @Override
    public void render(Minecraft minecraft, PoseStack stack, int mouseX, int mouseY, float partialTick) {
        super.render(minecraft, stack, mouseX, mouseY, partialTick);
        GuiDraw.fillRect(stack, this.left, this.top, this.width, this.height, GuiDraw.getPanelColor(), this.hovered ? 0.9F : 0.6F);
        GuiDraw.drawTexture(stack, this.left + 2, this.top + 2, this.icon, this.width - 4, this.height - 4);
        if (this.hovered) {
            Component tooltip = this.getTooltip();
            GuiDraw.drawText(minecraft, stack, tooltip, this.left - 4 - minecraft.f_91062_.m_92852_(tooltip), this.top + (this.height - 8) / 2.0);
        }
    }

    @Override
    public boolean mouseClicked(Minecraft minecraft, double mouseX, double mouseY, int button) {
        if (super.mouseClicked(minecraft, mouseX, mouseY, button)) {
            return true;
        }
        if (button != 0 || !GuiDraw.isMouseOver(this.left, this.top, this.width, this.height, mouseX, mouseY)) {
            return false;
        }
        minecraft.m_91106_().m_120367_(SimpleSoundInstance.m_119752_(ModSounds.SOUND_GUI_BUTTON_PRESS.get(), 1.0F));
        this.press(minecraft);
        return true;
    }
}
