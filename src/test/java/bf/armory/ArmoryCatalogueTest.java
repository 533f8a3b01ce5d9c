package bf.armory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.client.gui.player.ArmoryData;
import app.popup.ActionButton;
import app.popup.OptionListWidget;

import bf.inventory.ItemInventory;
import bf.loadout.ArmoryContext;
import bf.loadout.LoadoutItems;
import bf.screen.CrateWidget;

import com.cyvovia.bflib.cloud.item.CloudItemRarity;
import com.cyvovia.bflib.cloud.item.ItemType;
import com.cyvovia.soldafen.ScreenInput;
import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.Ticks;
import com.cyvovia.soldafen.common.player.PlayerDataCache;

import host.IntegratedGame;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ArmoryCatalogueTest {
    private final IntegratedGame game = TestGame.get();
    private final Minecraft minecraft = this.game.minecraft;
    private final UUID self = this.minecraft.m_91094_().m_240411_();
    private final ItemInventory inventory = PlayerDataCache.getCloudData(this.minecraft).getInventory();

    /** A stack the cloud gives, once it has reached the armory. */
    private ArmoryContext own(int itemId) {
        Ticks.until(this.game, () -> this.game.cloud.received.contains("AccountRequestPacket " + this.self + " Tester"));
        String uuid = this.game.cloud.giveStack(this.self, itemId);
        Ticks.until(this.game, () -> this.inventory.findStackByUuid(uuid) != null);
        return this.inventory.findStackByUuid(uuid);
    }

    /** Opens the armory (all items) and clicks the stack's row; returns where it clicked. */
    private int[] clickRow(ArmoryContext stack) {
        ArmoryScreen.itemFilter = ItemType.ALL;
        ArmoryData.page = 0;
        ArmoryScreen armory = new ArmoryScreen();
        this.minecraft.m_91152_(armory);
        this.game.tick();
        ArmoryData panel = (ArmoryData) armory.widgets.stream().filter(w -> w instanceof ArmoryData).findFirst().orElseThrow();
        int[] at = {panel.left + 5, panel.top + 4 + ArmoryData.getItems(this.minecraft).indexOf(stack) * 10};
        panel.mouseClicked(this.minecraft, at[0], at[1], 0);
        this.game.tick();
        return at;
    }

    @AfterEach
    void giveBack() {
        ArmoryScreen.itemFilter = ItemType.ALL;
        this.minecraft.m_91152_(null);
        List<String> given = this.game.cloud.getStacks(this.self);
        given.forEach(uuid -> this.game.cloud.takeStack(this.self, uuid));
        Ticks.until(this.game, () -> given.stream().allMatch(uuid -> this.inventory.findStackByUuid(uuid) == null));
    }

    /** The cloud's stacks show as the catalogue's items: names in their rarity's colour, the coin alone under its filter; the crate's panel names its key. */
    @Test
    void ownedStacksShowAsTheCataloguesItems() {
        ArmoryContext crate = this.own(LoadoutItems.SUPPLY_CRATE.getId());
        ArmoryContext coin = this.own(LoadoutItems.VICTORY_COIN.getId());
        this.clickRow(crate);
        assertEquals(CloudItemRarity.UNCOMMON.getColor(), this.minecraft.f_91062_.drawnColor.get("Supply Crate"));
        assertEquals(CloudItemRarity.EPIC.getColor(), this.minecraft.f_91062_.drawnColor.get("Victory Coin"));
        assertInstanceOf(CrateWidget.class, this.minecraft.f_91080_);
        assertTrue(this.minecraft.f_91062_.drawn.contains("Supply Key"), "the crate's panel names its key");
        ArmoryScreen.itemFilter = ItemType.COIN;
        assertEquals(List.of(coin), ArmoryData.getItems(this.minecraft));
    }

    /** A stack's panel is an option list at the click: its inspect row opens the inspect screen, its back row returns to the armory. */
    @Test
    void aStacksPanelIsAnOptionListAtTheClick() {
        ArmoryContext coin = this.own(LoadoutItems.VICTORY_COIN.getId());
        int[] at = this.clickRow(coin);
        OptionListWidget panel = assertInstanceOf(OptionListWidget.class, this.minecraft.f_91080_);
        ActionButton inspect = (ActionButton) panel.f_169369_.get(0);
        assertEquals(at[0] + 2, inspect.f_93620_);
        ScreenInput.click(panel, "bf.screen.armory.inspect");
        assertEquals(coin, assertInstanceOf(InspectScreen.class, this.minecraft.f_91080_).getInspected());
        this.clickRow(coin);
        ScreenInput.click(this.minecraft.f_91080_, "bf.message.back");
        assertInstanceOf(ArmoryScreen.class, this.minecraft.f_91080_);
    }
}
