package bf.armory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.armory.GunItem;
import app.client.gui.player.ArmoryData;

import bf.loadout.ArmoryContext;

import com.cyvovia.bflib.cloud.item.ItemType;
import com.cyvovia.soldafen.ScreenInput;
import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.common.player.PlayerDataCache;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

import soldafen.ui.button.ArmoryFilterButton;

class ArmoryInspectTest {

    /** A row of the armory opens its item's inspect screen, whose back button returns; the coin filter leaves the gun out. */
    @Test
    void aRowOpensItsInspectScreenAndAFilterHidesOtherTypes() {
        Minecraft minecraft = TestGame.get().minecraft;
        new GunItem(9301, "Kar 98", "");
        ArmoryContext gun = new ArmoryContext("inspect-1", 9301);
        PlayerDataCache.getCloudData(minecraft).getInventory().addStack(gun);
        ArmoryScreen.itemFilter = ItemType.ALL;
        ArmoryData.page = 0;
        ArmoryScreen armory = new ArmoryScreen();
        minecraft.m_91152_(armory);
        ArmoryData panel = (ArmoryData) armory.widgets.stream().filter(w -> w instanceof ArmoryData).findFirst().orElseThrow();
        int row = ArmoryData.getItems(minecraft).indexOf(gun);
        panel.mouseClicked(minecraft, panel.left + 5, panel.top + 4 + row * 10, 0);
        InspectScreen inspect = assertInstanceOf(InspectScreen.class, minecraft.f_91080_);
        assertSame(gun, inspect.getInspected());
        TestGame.get().tick();
        assertTrue(minecraft.f_91062_.drawn.contains("Kar 98"), "the inspected item's name is drawn");
        ScreenInput.click(inspect, "");
        ArmoryScreen back = assertInstanceOf(ArmoryScreen.class, minecraft.f_91080_);

        ArmoryFilterButton coins = (ArmoryFilterButton) back.m_6702_().stream().filter(w -> w instanceof ArmoryFilterButton).reduce((a, b) -> b).orElseThrow();
        coins.m_5691_();
        assertEquals(ItemType.COIN, ArmoryScreen.itemFilter);
        assertEquals(-1, ArmoryData.getItems(minecraft).indexOf(gun));
        ArmoryScreen.itemFilter = ItemType.ALL;
        PlayerDataCache.getCloudData(minecraft).getInventory().removeStack(gun);
        minecraft.m_91152_(null);
    }
}
