package bf.screen;

import bf.loadout.ArmoryContext;

import net.minecraft.client.gui.screens.Screen;

/**
 * A booster stack's panel: what the booster does (its tooltip) and the rows.
 */
public final class BoosterWidget extends ItemWidget {
    public BoosterWidget(Screen previousScreen, int x, int y, int width, int rowHeight, ArmoryContext context) {
        super(previousScreen, x, y, width, rowHeight, context);
    }
}
