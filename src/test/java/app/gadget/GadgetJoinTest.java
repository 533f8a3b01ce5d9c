package app.gadget;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.combat.WeaponDamageHelper;
import app.combat.event.DamageEvent;
import app.weapon.BulletDamageSource;
import bf.entities.MonkeyBombEntity;
import bf.game.GameManager;
import bf.npc.Gunner;

import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.common.registry.ModEntities;
import com.cyvovia.soldafen.common.registry.ModItems;

import game.teamdeathmatch.TeamDeathmatchMode;

import host.IntegratedGame;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.Test;

/** Item toss, the gun-hit damage event, and the monkey bomb gadget, as the host runs them. */
class GadgetJoinTest {
    private final IntegratedGame host = TestGame.get();

    private ServerPlayer player(String name) {
        ServerPlayer player = host.joinOtherPlayer(name + System.nanoTime() % 100000);
        player.f_19797_ = 21;
        return player;
    }

    @Test
    void aTossInTeamDeathmatchIsRefusedAndTheStackStaysOutsideItLands() {
        ServerPlayer player = player("Toss");
        player.m_6034_(500, 64, 500);
        TeamDeathmatchMode game = new TeamDeathmatchMode();
        game.setName("toss" + player.m_6302_());
        game.join(player, "Allies");
        GameManager.getInstance().games.put(game.getName(), game);
        player.m_150109_().m_6211_(); // the team's first class came with the join
        player.m_150109_().m_36054_(new ItemStack(ModItems.melee_item_knife_tactical.get()));
        assertFalse(host.toss(player));
        assertSame(ModItems.melee_item_knife_tactical.get(), player.m_150109_().m_8020_(0).m_41720_());
        GameManager.getInstance().games.remove(game.getName());
        player.m_150109_().f_35977_ = 0;
        assertTrue(host.toss(player));
        assertTrue(player.m_150109_().m_8020_(0).m_41619_());
        List<ItemEntity> lying = player.f_19853_.m_45976_(ItemEntity.class, player.m_20191_().m_82400_(2));
        assertEquals(1, lying.size());
        lying.get(0).m_146870_();
    }

    @Test
    void aGunHitThatLandsOnAPlayerPostsItsCause() {
        List<DamageEvent> heard = new ArrayList<>();
        MinecraftForge.EVENT_BUS.addListener(net.minecraftforge.eventbus.api.EventPriority.NORMAL, false, DamageEvent.class, heard::add);
        ServerPlayer shooter = player("Shoot");
        ServerPlayer target = player("Hit");
        ItemStack gun = new ItemStack(ModItems.gun_colt.get());
        WeaponDamageHelper.dealWeaponDamage(shooter, gun, target, false, 0);
        assertEquals(1, heard.size());
        assertSame(target, heard.get(0).getEntity());
        assertSame(shooter, heard.get(0).getCause().m_7639_());
        assertTrue(heard.get(0).getCause() instanceof BulletDamageSource);
        WeaponDamageHelper.dealWeaponDamage(shooter, gun, shooter, false, 0);
        assertEquals(1, heard.size(), "a refused hit (the shooter's own) posts nothing");
    }

    @Test
    void aUsedMonkeyBombLuresGunnersAndKillsTheNearOnesWhenItGoesOff() {
        ServerPlayer player = player("Monkey");
        Level level = player.f_19853_;
        player.m_6034_(300, 64, 300);
        player.m_146922_(90F);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.equipment_item_monkey_bomb.get()));
        player.m_21120_(InteractionHand.MAIN_HAND).m_41682_(level, player, InteractionHand.MAIN_HAND);
        assertTrue(player.m_21120_(InteractionHand.MAIN_HAND).m_41619_());
        MonkeyBombEntity bomb = level.m_45976_(MonkeyBombEntity.class, player.m_20191_().m_82400_(1)).get(0);
        assertEquals(90F, bomb.m_146908_(), "put down facing the player's way");
        Gunner near = gunner(level, 303);
        Gunner far = gunner(level, 320);
        Gunner away = gunner(level, 340);
        level.tick();
        assertSame(bomb, near.m_5448_());
        assertSame(bomb, far.m_5448_());
        assertFalse(away.m_5448_() == bomb, "beyond 32 blocks");
        for (int i = 0; i < 100 && !bomb.m_213877_(); i++) level.tick();
        assertTrue(bomb.m_213877_());
        assertFalse(near.m_6084_());
        assertTrue(far.m_6084_());
    }

    @Test
    void theBombIsPlantedOnlyInAGameAndGoesOffWithTheGamesFuse() {
        ServerPlayer player = player("Plant");
        Level level = player.f_19853_;
        player.m_6034_(700, 64, 700);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.equipment_item_bomb.get()));
        player.m_21120_(InteractionHand.MAIN_HAND).m_41682_(level, player, InteractionHand.MAIN_HAND);
        assertFalse(player.m_21120_(InteractionHand.MAIN_HAND).m_41619_(), "outside a game nothing is planted");
        app.game.command.Game ttt = new app.game.command.Game();
        ttt.setName("plant" + player.m_6302_());
        ttt.join(player);
        GameManager.getInstance().games.put(ttt.getName(), ttt);
        player.m_21120_(InteractionHand.MAIN_HAND).m_41682_(level, player, InteractionHand.MAIN_HAND);
        GameManager.getInstance().games.remove(ttt.getName());
        assertTrue(player.m_21120_(InteractionHand.MAIN_HAND).m_41619_());
        game.bomb.TimedBomb bomb = level.m_45976_(game.bomb.TimedBomb.class, player.m_20191_().m_82400_(1)).get(0);
        for (int i = 0; i < app.game.command.Game.BOMB_FUSE; i++) level.tick();
        assertTrue(bomb.m_213877_() && !bomb.isExpired());
    }

    private static Gunner gunner(Level level, double x) {
        Gunner gunner = new Gunner(ModEntities.BOT_ENTITY.get(), level) { };
        gunner.m_6034_(x, 64, 300);
        level.m_7967_(gunner);
        return gunner;
    }
}
