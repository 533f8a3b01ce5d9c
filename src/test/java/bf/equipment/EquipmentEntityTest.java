package bf.equipment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.item.GunItem;

import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.common.registry.ModItems;

import host.IntegratedGame;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

/** The landmine, ammo bag and medical bag, put down with their items as a player uses them. */
class EquipmentEntityTest {
    private final IntegratedGame host = TestGame.get();

    private ServerPlayer putDown(ServerPlayer player, double x, Item item) {
        player.m_6034_(x, 64, 900);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
        player.m_21120_(InteractionHand.MAIN_HAND).m_41682_(player.f_19853_, player, InteractionHand.MAIN_HAND);
        return player;
    }

    private MutableComponent lastChat() {
        var messages = host.minecraft.f_91065_.m_93076_().getMessages();
        return (MutableComponent) messages.get(messages.size() - 1);
    }

    @Test
    void aPlayerSteppingOnTheLandmineIsKilledInItsOwnersName() {
        ServerPlayer owner = putDown(host.joinOtherPlayer("Miner"), 900, ModItems.equipment_item_landmine.get());
        LandmineEntity mine = owner.f_19853_.m_45976_(LandmineEntity.class, owner.m_20191_()).get(0);
        host.tick();
        assertFalse(mine.m_213877_(), "its owner stood on it as he put it down");
        owner.m_6034_(930, 64, 900);
        ServerPlayer bob = host.joinOtherPlayer("Stepper");
        bob.m_6034_(900, 64, 900);
        host.tick();
        host.tick();
        assertTrue(mine.m_213877_() && !bob.m_6084_());
        assertEquals("death.attack.weapon_grenade", lastChat().getKey());
        assertEquals("Miner", ((Component) lastChat().getArgs()[1]).getString());
        assertEquals("item.bf.equipment_item_landmine", ((Component) lastChat().getArgs()[2]).getString());
    }

    @Test
    void aGunThatFiredSomeIsFullAgainBesideAnAmmoBag() {
        ServerPlayer player = host.serverPlayer("Tester");
        player.m_150109_().m_6211_();
        ItemStack gun = new ItemStack(ModItems.gun_colt.get());
        gun.m_41784_().m_128405_("ammo", 1);
        player.m_150109_().m_6836_(1, gun);
        putDown(player, 1000, ModItems.equipment_item_ammo_bag.get());
        for (int i = 0; i < 8; i++) host.tick();
        assertEquals(ModItems.gun_colt.get().magazineSize, GunItem.getAmmo(player.m_150109_().m_8020_(1)));
        assertEquals("bf.message.gamemode.ammopoint.refill", ((MutableComponent) lastChat().m_7360_().get(1)).getKey());
        player.m_150109_().m_6211_();
    }

    @Test
    void aHurtPlayerBesideAMedicalBagHealsOverTime() {
        ServerPlayer player = putDown(host.joinOtherPlayer("Patient"), 1100, ModItems.equipment_item_medical_bag.get());
        player.m_21153_(10.0F);
        for (int i = 0; i < 2 * MedicalBagEntity.HEAL_INTERVAL; i++) host.tick();
        assertEquals(10.0F + 2 * MedicalBagEntity.HEAL_AMOUNT, player.m_21223_());
    }
}
