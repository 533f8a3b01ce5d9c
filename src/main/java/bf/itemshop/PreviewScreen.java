/*
 * A prompt screen that, when its item id is positive, builds an ItemPreview during init and draws
 * that preview's item stack at 1.5 times size above the prompt box. Depth writes are switched off
 * for the whole draw, prompt and preview together, and turned back on afterwards. All of this sits
 * inside one pose-stack save and restore.
 */
package bf.itemshop;

import app.popup.PromptScreen;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import bf.loadout.ArmoryContext;
import bf.preview.ItemPreview;

import net.minecraft.client.gui.screens.Screen;

public class PreviewScreen extends PromptScreen {
    private final int itemId;
    private ItemPreview previewEntity;

    public PreviewScreen(final Screen lastScreen, final int itemID, final InputType type) {
        super(lastScreen, type);
        this.itemId = itemID;
    }

    @Override
    public void m_7856_() {
        super.m_7856_();

        // An id of zero or below leaves previewEntity null, and rendering then skips the preview.
        if (this.itemId > 0)
            this.previewEntity = new ItemPreview(this.boxX + boxWidth / 2 - 45 / 2, boxY - 50, new ArmoryContext("-fake-", itemId), 45, 45, false);
    }

    @Override
    public void m_6305_(final PoseStack matrixStack, final int mouseX, final int mouseY, final float partialTick) {
        matrixStack.m_85836_();

        // disable depth writes while drawing the prompt and preview
        RenderSystem.m_69458_(false);

        super.m_6305_(matrixStack, mouseX, mouseY, partialTick);

        if (this.previewEntity != null) {
            // The preview is anchored at the horizontal centre of the box, 22 pixels above its
            // top.
            final float x = this.boxX + boxWidth / 2f, y = boxY - 22;
            final float zoom = 1.5f;

            matrixStack.m_85836_();
            matrixStack.m_85837_(x, y, 0);
            matrixStack.m_85841_(zoom, zoom, zoom);
            matrixStack.m_85837_(-8, -12, 0);
            GuiDraw.drawItem(f_96541_, matrixStack, this.previewEntity.context.getItemStack(), 0, 0);
            matrixStack.m_85849_();
        }

        // turn it back on
        RenderSystem.m_69458_(true);

        matrixStack.m_85849_();
    }

    /**
     * Confirming does nothing at this level; QuantityScreen overrides it with the cart behaviour.
     */
    @Override
    public void onConfirm() {
    }
}
