/*
 * Shows one archive entry as a prompt: its text lines fill a scrolling list, a Return button sits
 * under that list, and a dimmed backdrop shows the entry's own image pulsing above centre. The
 * archiveId passed to the constructor selects both the text, through ArchiveLoader, and the image
 * file, so both must exist under the same id.
 */
package bf.prompt;

import com.cyvovia.soldafen.SoldaFen;
import com.mojang.blaze3d.vertex.PoseStack;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import app.popup.ActionButton;
import app.gui.scroll.VerticalScrollList;
import bf.util.ArchiveLoader;
import com.cyvovia.soldafen.client.gui.GuiDraw;

public final class ArchiveScreen extends PromptScreen {

    private final String archiveId;
    private final ResourceLocation texture;

    public ArchiveScreen(Screen screen, String archiveId) {
        super(screen, Component.m_237115_("bf.screen.archive"));
        // The image path is built from the id, so an id of "3" gives
        // textures/gui/archives/archive_3.png.
        this.texture = SoldaFen.resourceLocation("textures/gui/archives/archive_" + archiveId + ".png");
        this.archiveId = archiveId;
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
    }

    @Override
    public void addReturnButton() {
        int x = this.f_96543_/ 2;
        int y = this.f_96544_ / 2;
        int btnW = 120;
        int btnH = 15;
        // The archive list is created at y with a height of 82, so y + 82 + 5 puts the button 5
        // pixels below it; subtracting half of 120 centres the button.
        this.m_142416_(new ActionButton(x - btnW/2, y + 82 + 5, btnW, btnH, Component.m_237113_("Return"), btn -> this.getMinecraft().m_91152_(this.previousScreen)));
    }

    @Override
    public void addArchiveList() {
        super.addArchiveList();

        int x = this.f_96543_/ 2;
        int y = this.f_96544_ / 2;
        int w = 250;
        int h = 82;

        ObjectList lines = ArchiveLoader.loadArchive(this.archiveId);
        VerticalScrollList scrollList = new VerticalScrollList(x - w/2, y, w, h, this);
        scrollList.setLines((List) lines);
        this.addElement(scrollList);
    }

    @Override
    public void renderArchive(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        super.renderArchive(poseStack, mouseX, mouseY, partialTick);

        final int x = this.f_96543_/ 2;
        final int y = this.f_96544_ / 2;

        // Swings between 0.95 and 1.05; at full alpha the image scale 0.7 + 0.3 + 0.5 × scaler
        // ranges from 1.475 to 1.525.
        final float scaler = 1.0F + (float) (Math.sin(GuiDraw.getTicks() / 40.0F) / 20.0F);

        final float tS = 0.7F;
        final float texW = 180.0F * tS;
        final float texH = 75.0F * tS;

        // Black at 40% of the current alpha, so the dimming fades in together with the screen.
        GuiDraw.drawRect(poseStack, 0.0F, 0.0F, this.f_96543_, this.f_96544_, -16777216, 0.4F * this.alpha);
        GuiDraw.drawCenteredFadedTexture(poseStack, x, y, BaseScreen.CENTER_TEXTURE, 350.0F, 350.0F, this.alpha);
        GuiDraw.drawCenteredFadedTexture(poseStack, x, y - 55, BaseScreen.CENTER_TEXTURE, 550.0F, 250.0F, this.alpha);
        GuiDraw.drawScaledFadedTexture(poseStack, x, y - 55, this.texture, texW, texH, 0.7F + 0.3F * this.alpha + 0.5F * scaler, this.alpha);
    }
}
