package bf.player;

import app.client.gui.player.PlayerListPanel;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Opens and closes the lobby's party chat. {@link #progress} runs from 0 (closed) to 1 (open) by
 * a tenth per tick, and the player card slides aside with it; the chat panel shows once the
 * slide is past half.
 */
public final class MenuButton extends LobbyButton {
    public float progress;
    public float prevProgress;
    private boolean open;
    private final PlayerListPanel chat;

    public MenuButton(int left, int top, int width, int height, Screen screen) {
        super(left, top, width, height, screen, "menu");
        this.chat = new PlayerListPanel(left - 165, top, 160, 42, screen);
    }

    public boolean isOpen() {
        return this.open;
    }

    @Override
    protected void press(Minecraft minecraft) {
        this.open = !this.open;
    }

    @Override
    public Component getTooltip() {
        return Component.m_237115_(this.open ? "bf.menu.lobby.chat.close" : "bf.menu.lobby.chat.open");
    }

    @Override
    public void tick(Minecraft minecraft) {
        super.tick(minecraft);
        this.prevProgress = this.progress;
        this.progress = Math.max(0.0F, Math.min(1.0F, this.progress + (this.open ? 0.1F : -0.1F)));
    }

    @Override
    public void render(Minecraft minecraft, PoseStack stack, int mouseX, int mouseY, float partialTick) {
        super.render(minecraft, stack, mouseX, mouseY, partialTick);
        if (this.progress > 0.5F) {
            this.chat.render(minecraft, stack, mouseX, mouseY, partialTick);
        }
    }
}
