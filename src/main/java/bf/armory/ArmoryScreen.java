/*
 * Builds the armory tab of the menu, a LinkOpener screen with tab index 3. When m_7856_ runs it
 * queues a PLAYER_INVENTORY_DEFAULTS client request. It places an ArmoryData item panel and stacks
 * five ArmoryFilterButtons in a column just right of that panel. The static itemFilter holds the
 * current item type selection.
 */
package bf.armory;

import app.client.gui.player.ArmoryData;

import bf.inventory.RequestQueue;

import soldafen.ui.button.ArmoryFilterButton;

import com.cyvovia.bflib.cloud.RequestType;
import com.cyvovia.bflib.cloud.item.ItemType;

import net.minecraft.network.chat.Component;

import bf.menu.LinkOpener;

public final class ArmoryScreen extends LinkOpener {
    
    /**
     * Static, so the chosen filter outlives any one ArmoryScreen instance; it starts at ALL.
     */
    public static ItemType itemFilter = ItemType.ALL;
    
    public ArmoryScreen() {
        super(Component.m_237115_("bf.screen.menu.armory"), Component.m_237115_("bf.menu.button.nav.text.armory"), "bf.menu.armory.title", "bf.menu.armory.description");
        this.tabIndex = 3;
    }
    
    @Override
    public void m_7856_() {
        super.m_7856_();
        RequestQueue.sendClientRequest(RequestType.PLAYER_INVENTORY_DEFAULTS, this.f_96541_.m_91094_().m_240411_());
    }
    
    @Override
    public void addButtons() {
        super.addButtons();
        
        int lx = this.f_96543_ / 2 - 173;
        // Sits 2 px right of the ArmoryData panel, which starts at lx + 114 and is 233 wide, so it
        // ends at lx + 347; on a 400 px wide screen lx is 27 and rx is 376.
        int rx = lx + 233 + 116;
        int y = 52;
        final int width = 16;
        final int height = 16;
        
        // filter buttons stacked vertically to the right of the item panel
        this.m_142416_(new ArmoryFilterButton(this.f_96541_, rx, y + width * 0, height, width, ItemType.ALL));
        // Each button steps down by width + 3 = 19 px, giving tops at 52, 71, 90, 109 and 128.
        this.m_142416_(new ArmoryFilterButton(this.f_96541_, rx, y + (width + 3) * 1, height, width, ItemType.GUN));
        this.m_142416_(new ArmoryFilterButton(this.f_96541_, rx, y + (width + 3) * 2, height, width, ItemType.ARMOR));
        this.m_142416_(new ArmoryFilterButton(this.f_96541_, rx, y + (width + 3) * 3, height, width, ItemType.CARD));
        this.m_142416_(new ArmoryFilterButton(this.f_96541_, rx, y + (width + 3) * 4, height, width, ItemType.COIN));
    }
    
    @Override
    public void addWidgets() {
        super.addWidgets();
        final int lx = this.f_96543_ / 2 - 173;
        this.addWidget(new ArmoryData(lx + 114, 52, 233, 134, this));
    }
}
