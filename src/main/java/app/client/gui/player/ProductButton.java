package app.client.gui.player;

import app.popup.WidgetContainer;
import bf.menu.LinkOpener;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.cyvovia.soldafen.common.registry.ModSounds;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * A store product tile: its picture over a label. A left click inside the tile opens the product's
 * store page through {@link LinkOpener#open}.
 */
public final class ProductButton extends WidgetContainer {
    private ResourceLocation image;
    private String url;
    private String label = "";

    public ProductButton(int left, int top, int width, int height, Screen screen) {
        super(left, top, width, height, screen);
    }

    public ProductButton setImage(ResourceLocation image) {
        this.image = image;
        return this;
    }

    public ProductButton setUrl(String url) {
        this.url = url;
        return this;
    }

    public ProductButton setLabel(String label) {
        this.label = label;
        return this;
    }

    @Override
    public void render(Minecraft minecraft, PoseStack stack, int mouseX, int mouseY, float partialTick) {
        super.render(minecraft, stack, mouseX, mouseY, partialTick);
        // The tile brightens under the pointer; the picture fills the tile above a 20 px label row.
        GuiDraw.fillRect(stack, this.left, this.top, this.width, this.height, GuiDraw.getPanelColor(), this.hovered ? 0.8F : 0.5F);
        if (this.image != null) {
            GuiDraw.drawTexture(stack, this.left, this.top, this.image, this.width, this.height - 20, 1.0F);
        }
        Component text = Component.m_237113_(this.label).m_130940_(this.hovered ? ChatFormatting.YELLOW : ChatFormatting.WHITE);
        GuiDraw.drawCenteredText(minecraft, stack, text, this.left + this.width / 2.0, this.top + this.height - 14.0);
    }

    @Override
    public boolean mouseClicked(Minecraft minecraft, double mouseX, double mouseY, int button) {
        if (super.mouseClicked(minecraft, mouseX, mouseY, button)) {
            return true;
        }
        if (button != 0 || this.url == null || !GuiDraw.isMouseOver(this.left, this.top, this.width, this.height, mouseX, mouseY)) {
            return false;
        }
        minecraft.m_91106_().m_120367_(SimpleSoundInstance.m_119752_(ModSounds.SOUND_GUI_BUTTON_PRESS.get(), 1.0F));
        LinkOpener.open(minecraft, this.url);
        return true;
    }
}
