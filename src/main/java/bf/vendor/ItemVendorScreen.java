/*
 * Builds the concrete vendor list from an item list and turns a left click on a row into a
 * purchase request. The constructor adds one row per item, each carrying a one-element array with
 * that item's name text, and the base screen's click handling calls onItemSelected.
 */
package bf.vendor;

import app.item.GunItem;
import bf.network.PurchaseRequest;
import bf.network.NetworkHandler;
import bf.game.GameSession;

import it.unimi.dsi.fastutil.objects.ObjectList;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemVendorScreen extends VendorScreen {

    public ItemVendorScreen(Screen parentScreen, ObjectList<Item> items, GameSession<?, ?, ?, ?> gameSession) {
        super(parentScreen, items, gameSession);

        items.forEach(weapon -> {
            this.addEntry(weapon, new String[]{weapon.m_7626_(weapon.m_7968_()).getString()});
        });
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
    }

    @Override
    public void onItemSelected(Item item, int slot) {
        // A null key means the item has no registry entry, so nothing is sent, the screen stays
        // open and the cooldown is left as it was.
        ResourceLocation iconRL = ForgeRegistries.ITEMS.getKey(item);
        if (iconRL != null) {
            // Dispatch
            NetworkHandler.sendToServer(new PurchaseRequest(iconRL.toString()));

            // Close
            this.f_96541_.m_91152_(null);
            // Static field, so this value is seen by every reader of GunItem.buyCooldown, not only
            // this screen.
            GunItem.buyCooldown = 20;
        }
    }
}
