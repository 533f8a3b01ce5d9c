/*
 * Builds a button that sets ArmoryScreen.itemFilter to one ItemType, and when an ArmoryScreen is
 * showing, resets ArmoryData.page to 0 and opens a fresh ArmoryScreen.
 */
package soldafen.ui.button;

import bf.armory.ArmoryScreen;
import app.client.gui.player.ArmoryData;
import app.popup.ActionButton;
import com.cyvovia.bflib.cloud.item.ItemType;
import com.cyvovia.soldafen.SoldaFen;

import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class ArmoryFilterButton extends ActionButton {

    public ArmoryFilterButton(Minecraft minecraft, int x, int y, int width, int height, ItemType type) {
        super(x, y, width, height, Component.m_237119_(), button -> {
            ArmoryScreen.itemFilter = type;
            // Reopen the armory from the first page so the new filter applies
            if (minecraft.f_91080_ instanceof ArmoryScreen) {
                ArmoryData.page = 0;
                minecraft.m_91152_(new ArmoryScreen());
            }
        });

        this.setHoverText(Component.m_237113_(type.name()));
        // Computed once at construction, so it is false only for the type that was already the
        // filter when this button was built; pressing does not update it.
        this.f_93623_ = (ArmoryScreen.itemFilter != type);
        // Locale.ROOT keeps the lowercasing the same on every system locale; a type named FOO
        // gives armory_filter_foo.png.
        this.setIcon(SoldaFen.resourceLocation("textures/gui/menu/icons/armory_filter_" + type.toString().toLowerCase(Locale.ROOT) + ".png"));
        this.setIconSize(16);
    }
}
