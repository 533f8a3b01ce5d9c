package bf.vendor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.item.GunItem;
import app.modifier.StatListener;

import bf.game.GameManager;
import bf.game.GameSession;
import bf.game.PlayerUtil;
import bf.stat.StatKeys;

import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.common.registry.ModItems;

import host.IntegratedGame;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class VendorTest {

    /** A vendor row buys the gun on the server for the player's points, with a cooldown; too few points buy nothing. */
    @Test
    void rowBuysGunForPoints() {
        IntegratedGame host = TestGame.get();
        ServerPlayer me = host.serverPlayer("Tester");
        GameManager manager = GameManager.getInstance();
        GameSession<?, ?, ?, ?> game = manager.createGame("zombies");
        game.setName("vendor");
        manager.games.put("vendor", game);
        GunItem colt = ModItems.gun_colt.get();
        try {
            assertTrue(game.join(me));
            me.m_150109_().m_6211_();
            PlayerUtil.setStat(game, me, StatKeys.SCORE, colt.price - 1);
            buy(host, game, colt);
            assertEquals(colt.price - 1, PlayerUtil.getStat(game, me, StatKeys.SCORE));
            assertFalse(holds(me, colt));

            PlayerUtil.setStat(game, me, StatKeys.SCORE, colt.price + 5);
            while (me.m_150109_().m_36054_(new ItemStack(ModItems.melee_item_knife_tactical.get()))) ;
            buy(host, game, colt);
            assertEquals(colt.price + 5, PlayerUtil.getStat(game, me, StatKeys.SCORE), "a full inventory: no gun, no charge");
            me.m_150109_().m_6211_();
            buy(host, game, colt);
            assertEquals(5, PlayerUtil.getStat(game, me, StatKeys.SCORE));
            assertTrue(holds(me, colt));
            assertEquals(20, GunItem.buyCooldown);
            assertNull(host.minecraft.f_91080_);
        } finally {
            game.getGameMode().removePlayer(me);
            manager.games.remove("vendor");
        }
    }

    /** Open for a second, the screen renews itself and keeps its way back, its wallet and its selected row. */
    @Test
    void theRenewedScreenKeepsItsParentWalletAndSelection() {
        IntegratedGame host = TestGame.get();
        Screen parent = new ItemVendorScreen(null, ObjectArrayList.of(), null);
        StatListener wallet = player -> 120;
        ItemVendorScreen screen = new ItemVendorScreen(parent, ObjectArrayList.of(ModItems.gun_colt.get(), ModItems.gun_springfield.get()), null);
        screen.setWallet(wallet);
        host.minecraft.m_91152_(screen);
        screen.selectedEntry = screen.entries.get(1);
        for (int i = 0; i < 21; i++) host.tick();
        VendorScreen renewed = (VendorScreen) host.minecraft.f_91080_;
        assertNotSame(screen, renewed);
        assertSame(parent, renewed.parentScreen);
        assertSame(wallet, renewed.wallet);
        assertSame(ModItems.gun_springfield.get(), renewed.selectedEntry.getItem());
        host.minecraft.m_91152_(null);
    }

    private static boolean holds(ServerPlayer player, Item item) {
        return player.m_150109_().f_35974_.stream().anyMatch(stack -> stack.m_41720_() == item);
    }

    private static void buy(IntegratedGame host, GameSession<?, ?, ?, ?> game, Item item) {
        ItemVendorScreen screen = new ItemVendorScreen(null, ObjectArrayList.of(item), game);
        host.minecraft.m_91152_(screen);
        screen.m_6375_(screen.f_96543_ / 2 - 130, screen.f_96544_ / 2 - 62, 0);
    }
}
