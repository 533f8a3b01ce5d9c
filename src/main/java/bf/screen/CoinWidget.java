package bf.screen;

import app.armory.CoinItem;

import bf.loadout.ArmoryContext;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.Screen;

/**
 * A coin stack's panel: the coin, 32 px, under its tooltip.
 */
public final class CoinWidget extends ItemWidget {
    public CoinWidget(Screen previousScreen, int x, int y, int width, int rowHeight, ArmoryContext context) {
        super(previousScreen, x, y, width, rowHeight, context);
    }

    @Override
    protected int contentHeight() {
        return 36;
    }

    @Override
    protected void renderContent(PoseStack pose, int left, int top, float partialTicks) {
        if (this.context.getItem() instanceof CoinItem coin) {
            coin.renderCoin(this.f_96541_, pose, left + (this.optionWidth - 32) / 2.0F, top, 16.0F, 16.0F, 2.0F);
        }
    }
}
