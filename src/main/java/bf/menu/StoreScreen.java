/*
 * Builds the store tab, with tab index 5 and showBackground turned off. Its only addition to
 * LinkOpener is a centred row of four ProductButtons. Each button gets an image, a link target and
 * a label before it is added as a widget.
 */
package bf.menu;

import app.client.gui.player.ProductButton;

import com.cyvovia.soldafen.SoldaFen;

import net.minecraft.network.chat.Component;

public final class StoreScreen extends LinkOpener {
    public StoreScreen() {
        super(Component.m_237115_("bf.screen.menu.store"), Component.m_237115_("bf.menu.button.nav.text.store"), "bf.menu.store.title", "bf.menu.store.description");
        this.showBackground = false;
        this.tabIndex = 5;
    }
    
    @Override
    public void m_7856_() {
        super.m_7856_();
    }
    
    @Override
    public void m_86600_() {
        super.m_86600_();
    }
    
    @Override
    public void addWidgets() {
        super.addWidgets();
        
        int i = this.f_96543_ / 2;
        
        final int buttonWidth = 90;
        final int buttonHeight = 110;
        final int refX = 6;
        final int y = 60;
        
        // four buttons centred around the middle of the screen
        int i1 = i - 2 * buttonWidth - refX - refX / 2;
        
        // The row is 4 * 90 + 3 * 6 = 378 px wide, so starting 189 px (180 + 6 + 3) left of centre
        // centres it; on a 400 px wide screen the buttons start at 11, 107, 203 and 299, and the
        // last ends at 389.
        ProductButton b0 = new ProductButton(i1, y, buttonWidth, buttonHeight, this);
        b0.setImage(SoldaFen.resourceLocation("textures/gui/store/emeralds0.png"));
        b0.setUrl("https://store.example/");
        b0.setLabel("2x Booster");
        this.addWidget(b0);
        // Advances by one button plus the 6 px gap; no advance follows the last button.
        i1 += buttonWidth + refX;
        
        ProductButton b1 = new ProductButton(i1, y, buttonWidth, buttonHeight, this);
        b1.setImage(SoldaFen.resourceLocation("textures/gui/store/emeralds1.png"));
        b1.setUrl("https://store.example/");
        b1.setLabel("3x Booster");
        this.addWidget(b1);
        i1 += buttonWidth + refX;
        
        ProductButton b2 = new ProductButton(i1, y, buttonWidth, buttonHeight, this);
        b2.setImage(SoldaFen.resourceLocation("textures/gui/store/emeralds2.png"));
        b2.setUrl("https://store.example/");
        b2.setLabel("4x Booster");
        this.addWidget(b2);
        i1 += buttonWidth + refX;
        
        ProductButton b3 = new ProductButton(i1, y, buttonWidth, buttonHeight, this);
        b3.setImage(SoldaFen.resourceLocation("textures/gui/store/emeralds3.png"));
        b3.setUrl("https://store.example/");
        b3.setLabel("5x Booster");
        this.addWidget(b3);
    }
}
