package bf.screen;

import bf.loadout.ArmoryContext;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.Screen;

/**
 * A cape stack's panel: the cape's preview under its tooltip.
 */
public final class CapeWidget extends ItemWidget {
    public CapeWidget(Screen previousScreen, int x, int y, int width, int rowHeight, ArmoryContext context) {
        super(previousScreen, x, y, width, rowHeight, context);
    }

    @Override
    protected int contentHeight() {
        return 60;
    }

    @Override
    protected void renderContent(PoseStack pose, int left, int top, float partialTicks) {
        this.context.getItem().renderPreview(this.f_96541_, pose, left, top, this.optionWidth, 60, -1, -1, partialTicks);
    }
}
