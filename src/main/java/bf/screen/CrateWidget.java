package bf.screen;

import app.armory.CrateItem;

import bf.loadout.ArmoryContext;
import bf.loadout.ItemReference;
import bf.loadout.LoadoutItem;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * A crate stack's panel: its tooltip (the key it needs), then what it may hold, each item once.
 */
public final class CrateWidget extends ItemWidget {
    public CrateWidget(Screen previousScreen, int x, int y, int width, int rowHeight, ArmoryContext context) {
        super(previousScreen, x, y, width, rowHeight, context);
    }

    @Override
    protected void addLines() {
        super.addLines();
        if (this.context.getItem() instanceof CrateItem crate) {
            this.lines.add(Component.m_237119_());
            this.lines.add(Component.m_237115_("bf.message.crate.drops").m_130940_(ChatFormatting.BOLD));
            for (ItemReference drop : crate.guaranteedDrops) {
                LoadoutItem item = drop.resolve();
                Component line = Component.m_237113_(item == null ? "?" : item.getName()).m_130940_(ChatFormatting.GRAY);
                if (!this.lines.contains(line)) {
                    this.lines.add(line);
                }
            }
        }
    }
}
