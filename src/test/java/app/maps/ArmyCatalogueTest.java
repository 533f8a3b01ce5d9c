package app.maps;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.item.GunItem;

import bf.point.Loadout;
import bf.weapon.MeleeWeapon;

import com.cyvovia.soldafen.TestGame;

import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class ArmyCatalogueTest {

    @Test
    void everyArmyHasARiflemanAndItsClassesGunsExist() {
        TestGame.get();
        for (MapEnvironment army : MapEnvironment.values()) {
            assertTrue(army.loadouts.size() >= 2 && army.loadouts.stream().anyMatch(loadout -> loadout.getName().equals("Rifleman")), army.name());
            for (Loadout loadout : army.loadouts) {
                assertInstanceOf(GunItem.class, loadout.getPrimary().m_41720_(), army + " " + loadout.getName());
                assertInstanceOf(GunItem.class, loadout.getSecondary().m_41720_(), army + " " + loadout.getName());
                assertInstanceOf(MeleeWeapon.class, loadout.getMelee().m_41720_(), army + " " + loadout.getName());
            }
        }
        assertNotEquals(MapEnvironment.USA_PACIFIC.getItems(), MapEnvironment.JAPAN.getItems(), "Hacksaw's two sides carry their own nations' guns");
    }

    @Test
    void aCatalogueLoadoutsUnsetSlotsHoldNoItems() {
        TestGame.get();
        for (MapEnvironment army : MapEnvironment.values()) {
            for (Loadout loadout : army.loadouts) {
                assertTrue(loadout.getAllItems().stream().noneMatch(ItemStack::m_41619_), army + " " + loadout.getName());
            }
        }
    }
}
