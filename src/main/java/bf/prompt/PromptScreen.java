package bf.prompt;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * A screen shown over the one it was opened from, which fades in ({@link #alpha} rises from 0 to
 * 1 over 10 ticks). Building it adds the archive's list ({@link #addArchiveList()}) and the
 * button back to {@link #previousScreen} ({@link #addReturnButton()}); a frame draws
 * {@link #renderArchive} behind the widgets. Escape goes back as well.
 */
public abstract class PromptScreen extends BaseScreen {
    public final Screen previousScreen;
    /** How far the screen has faded in, 0 to 1. */
    public float alpha;

    protected PromptScreen(Screen previousScreen, Component title) {
        super(title);
        this.previousScreen = previousScreen;
    }

    @Override
    public void addWidgets() {
        super.addWidgets();
        this.addArchiveList();
    }

    @Override
    public void addButtons() {
        super.addButtons();
        this.addReturnButton();
    }

    /** Adds the list the screen shows. */
    public void addArchiveList() {
    }

    /** Adds the button back to the previous screen. */
    public void addReturnButton() {
    }

    @Override
    public void m_86600_() {
        super.m_86600_();
        this.alpha = Math.min(1.0F, this.alpha + 0.1F);
    }

    @Override
    public void renderBackdrop(PoseStack stack, int mouseX, int mouseY, float partialTicks) {
        this.renderArchive(stack, mouseX, mouseY, partialTicks);
    }

    /** Drawn behind the widgets, faded in by {@link #alpha}. */
    public void renderArchive(PoseStack stack, int mouseX, int mouseY, float partialTicks) {
    }

    @Override
    public void m_7379_() {
        this.f_96541_.m_91152_(this.previousScreen);
    }
}
