package bf.itemshop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.gui.scroll.ScrollList;
import app.popup.YesNoPrompt;

import bf.loadout.ArmoryContext;
import bf.menu.StoreScreen;
import bf.shop.ShopManager;
import bf.textpanel.ScrollEntry;

import com.cyvovia.soldafen.ScreenInput;
import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.Ticks;
import com.cyvovia.soldafen.common.player.PlayerDataCache;

import host.IntegratedGame;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ItemShopTest {
    private Minecraft minecraft;

    /** The shop's catalogue is the cloud's, sent as the client signs in: its first offer is the Supply Crate (100, at most 5). */
    @BeforeEach
    void shop() {
        this.minecraft = TestGame.get().minecraft;
        Ticks.until(TestGame.get(), () -> ShopManager.getInstance().getCategory(1) != null);
        assertEquals("Supply Crate", ShopManager.getInstance().getCategory(1).getItems().get(1).getName());
        ItemShopScreen.cart.clear();
    }

    private CatalogScreen openCatalog() {
        this.minecraft.m_91152_(new StoreScreen());
        ScreenInput.click(this.minecraft.f_91080_, "BF.SCREEN.MENU.ITEMSHOP");
        CatalogScreen catalog = assertInstanceOf(CatalogScreen.class, this.minecraft.f_91080_);
        this.minecraft.tick();
        return catalog;
    }

    private static void clickTile(CatalogScreen catalog) {
        ScrollEntry tile = ((ScrollList) catalog.widgets.get(0)).getEntries().get(0);
        catalog.m_6375_(tile.x + 5, tile.y + 5, 0);
    }

    /** The store's tab bar opens the shop; a tile asks the quantity (kept to the item's maximum) and adds a cart line; a full cart refuses. */
    @Test
    void tileAddsToCartUpToSixLines() {
        CatalogScreen catalog = this.openCatalog();
        clickTile(catalog);
        QuantityScreen quantity = assertInstanceOf(QuantityScreen.class, this.minecraft.f_91080_);
        quantity.textField.m_94144_("12");
        ScreenInput.click(quantity, "bf.message.confirm");
        assertEquals(catalog, this.minecraft.f_91080_);
        assertEquals(5, ItemShopScreen.cart.get(0).getQuantity());
        assertEquals(500, ItemShopScreen.totalPrice());

        for (int i = 0; i < 5; i++) ItemShopScreen.cart.add(new CartItem(1, 1, 1));
        clickTile(catalog);
        assertEquals(catalog, this.minecraft.f_91080_);
        List<Component> chat = this.minecraft.f_91065_.m_93076_().getMessages();
        assertTrue(chat.get(chat.size() - 1).getString().contains("bf.menu.itemshop.cart.full"));
    }

    /** Clearing the cart asks first: "no" keeps it, "yes" empties it. */
    @Test
    void clearCartAsksFirst() {
        ItemShopScreen.cart.add(new CartItem(1, 1, 2));
        ScreenInput.click(this.openCatalog(), "bf.menu.itemshop.checkout");
        CartScreen cart = assertInstanceOf(CartScreen.class, this.minecraft.f_91080_);
        ScreenInput.click(cart, "bf.menu.itemshop.checkout.clearcart");
        ScreenInput.click(assertInstanceOf(YesNoPrompt.class, this.minecraft.f_91080_), "bf.message.no");
        assertEquals(1, ItemShopScreen.cart.size());
        ScreenInput.click(cart, "bf.menu.itemshop.checkout.clearcart");
        ScreenInput.click(this.minecraft.f_91080_, "bf.message.yes");
        assertTrue(ItemShopScreen.cart.isEmpty());
    }

    /** Buying asks first and sends the cart to the cloud: too little currency keeps the cart, enough pays (the currency falls) and empties it. */
    @Test
    void checkoutPaysFromCurrencyAndEmptiesTheCart() {
        IntegratedGame game = TestGame.get();
        UUID self = this.minecraft.m_91094_().m_240411_();
        Ticks.until(game, () -> game.cloud.received.contains("AccountRequestPacket " + self + " Tester"));
        ItemShopScreen.cart.add(new CartItem(1, 1, 2));
        game.cloud.setCurrency(self, 60);
        this.buy();
        Ticks.until(game, () -> game.cloud.received.contains("ShopCheckoutPacket 1 200 false"));
        Ticks.until(game, () -> this.lastChat().contains("bf.menu.itemshop.checkout.funds"));
        assertEquals(1, ItemShopScreen.cart.size());
        game.cloud.setCurrency(self, 250);
        this.buy();
        Ticks.until(game, () -> ItemShopScreen.cart.isEmpty() && PlayerDataCache.getCloudData(this.minecraft).getCurrency() == 50);
        assertTrue(game.cloud.received.contains("ShopCheckoutPacket 1 200 true"));
    }

    /** A checkout that goes through owns what it bought: two Supply Keys (catalogue price 50) are two stacks of the armory's key (80). */
    @Test
    void aPaidCheckoutOwnsTheBoughtStacks() {
        IntegratedGame game = TestGame.get();
        UUID self = this.minecraft.m_91094_().m_240411_();
        Ticks.until(game, () -> game.cloud.received.contains("AccountRequestPacket " + self + " Tester"));
        List<ArmoryContext> owned = PlayerDataCache.getCloudData(this.minecraft).getInventory().getStacks();
        long keys = owned.stream().filter(stack -> stack.getItemId() == 80).count();
        ItemShopScreen.cart.add(new CartItem(1, 2, 2));
        game.cloud.setCurrency(self, 100);
        this.buy();
        Ticks.until(game, () -> owned.stream().filter(stack -> stack.getItemId() == 80).count() == keys + 2);
    }

    /** A confirmed prompt of id 30 + n takes the n-th line out of the cart. */
    @Test
    void aConfirmedRemovalTakesThatLineOut() {
        ItemShopScreen.cart.add(new CartItem(1, 1, 2));
        ItemShopScreen.cart.add(new CartItem(1, 1, 3));
        CartScreen cart = new CartScreen();
        this.minecraft.m_91152_(cart);
        this.minecraft.m_91152_(new YesNoPrompt(30, cart));
        ScreenInput.click(this.minecraft.f_91080_, "bf.message.yes");
        assertEquals(1, ItemShopScreen.cart.size());
        assertEquals(3, ItemShopScreen.cart.get(0).getQuantity());
    }

    private void buy() {
        CartScreen cart = new CartScreen();
        this.minecraft.m_91152_(cart);
        ScreenInput.click(cart, "bf.menu.itemshop.checkout.buynow");
        ScreenInput.click(this.minecraft.f_91080_, "bf.message.yes");
    }

    private String lastChat() {
        List<Component> chat = this.minecraft.f_91065_.m_93076_().getMessages();
        return chat.isEmpty() ? "" : chat.get(chat.size() - 1).getString();
    }
}
