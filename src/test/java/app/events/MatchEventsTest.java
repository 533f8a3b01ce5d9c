package app.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bf.game.GameManager;
import bf.game.GameSession;
import bf.game.PlayerUtil;
import bf.stat.StatKeys;

import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import com.cyvovia.soldafen.common.registry.ModItems;

import game.teamdeathmatch.TeamDeathmatchMode;

import host.IntegratedGame;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The app/events handlers as the host fires their Forge events, in a Team Deathmatch game. */
class MatchEventsTest {
    private final IntegratedGame host = TestGame.get();
    private final TeamDeathmatchMode game = new TeamDeathmatchMode();
    private ServerPlayer ally;
    private ServerPlayer mate;
    private ServerPlayer enemy;

    @BeforeEach
    void joinGame() {
        String tag = Long.toString(System.nanoTime() % 100000);
        ally = host.joinOtherPlayer("Al" + tag);
        mate = host.joinOtherPlayer("Ma" + tag);
        enemy = host.joinOtherPlayer("En" + tag);
        game.setName("events" + tag);
        game.join(ally, "Allies");
        game.join(mate, "Allies");
        game.join(enemy, "Axis");
        GameManager.getInstance().games.put(game.getName(), game);
        for (ServerPlayer p : new ServerPlayer[]{ally, mate, enemy}) p.f_19797_ = 21; // past the first second
    }

    @AfterEach
    void leaveGame() {
        GameManager.getInstance().games.remove(game.getName());
    }

    @Test
    void friendlyFireIsRefusedAndAnEnemyHitLands() {
        assertFalse(mate.m_6469_(new EntityDamageSource("player", ally), 5));
        assertEquals(20F, mate.m_21223_());
        assertFalse(enemy.m_6469_(new EntityDamageSource("player", ally), 5), "spawn protection");
        PlayerUtil.setStat(game, enemy, StatKeys.SPAWN_PROTECTION, 0);
        assertTrue(enemy.m_6469_(new EntityDamageSource("player", ally), 5));
        assertEquals(15F, enemy.m_21223_());
    }

    @Test
    void aDeathInTheMatchFreezesHealsDropsAndCountsTheKill() {
        ally.m_150109_().m_36054_(new ItemStack(ModItems.melee_item_knife_tactical.get()));
        ally.m_6034_(700, 64, 700); // away from what other tests left lying at the spawn
        PlayerUtil.setStat(game, ally, StatKeys.SPAWN_PROTECTION, 0);
        ally.m_6469_(new EntityDamageSource("player", enemy), 100);
        assertTrue(ally.m_6084_(), "kept alive");
        assertEquals(20F, ally.m_21223_());
        assertTrue(PlayerDataCache.getPlayerData(ally).isFrozen());
        assertTrue(ally.m_150109_().f_35974_.stream().allMatch(ItemStack::m_41619_));
        Level level = ally.f_19853_;
        assertEquals(0, level.m_45976_(ItemEntity.class, ally.m_20191_().m_82400_(2)).size(), "Team Deathmatch's rules drop nothing");
        assertEquals(1, PlayerUtil.getStat(game, ally, StatKeys.DEATHS));
        assertEquals(1, PlayerUtil.getStat(game, enemy, StatKeys.KILLS));
    }

    @Test
    void aDeathWhereTheRulesKeepDropsDropsTheArmourAndOffhandToo() {
        GameSession<?, ?, ?, ?> zombies = GameManager.getInstance().createGame("zombies");
        zombies.setName("drops");
        GameManager.getInstance().games.put("drops", zombies);
        ServerPlayer ned = host.joinOtherPlayer("Ned");
        assertTrue(zombies.join(ned));
        ned.m_6034_(-1300, 64, 1300); // away from what other tests put down
        ned.m_150109_().m_6211_();
        ned.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModItems.melee_item_knife_tactical.get()));
        ned.m_21008_(InteractionHand.OFF_HAND, new ItemStack(ModItems.melee_item_knife_tactical.get()));
        ned.m_6667_(DamageSource.f_19318_);
        assertEquals(2, ned.f_19853_.m_45976_(ItemEntity.class, ned.m_20191_().m_82400_(2)).size());
        zombies.getGameMode().removePlayer(ned);
        GameManager.getInstance().games.remove("drops");
    }

    @Test
    void blocksStayInAGameAndAFrozenPlayerPicksNothingUp() {
        Level level = ally.f_19853_;
        BlockPos pos = new BlockPos(40, 64, 40);
        level.m_46597_(pos, Blocks.f_50069_.m_49966_());
        assertFalse(host.breakBlock(ally, pos));
        assertFalse(host.placeBlock(ally, pos.m_7494_(), Blocks.f_50069_.m_49966_()));
        assertTrue(level.m_8055_(pos.m_7494_()).m_60795_());
        assertFalse(host.trampleFarmland(ally, pos));
        assertTrue(host.useOnBlock(ally, pos), "Team Deathmatch lets blocks be used");
        assertFalse(host.pickUp(ally, new ItemEntity(level, 40, 64, 40, new ItemStack(ModItems.melee_item_knife_tactical.get()))), "nor items picked up");
        GameManager.getInstance().games.remove(game.getName());
        assertTrue(host.breakBlock(ally, pos), "outside a game the block breaks");
        PlayerUtil.freezePlayers(ObjectArrayList.of(ally.m_20148_()));
        assertFalse(host.pickUp(ally, new ItemEntity(level, 40, 64, 40, new ItemStack(ModItems.melee_item_knife_tactical.get()))));
        PlayerUtil.unfreezePlayers(ObjectArrayList.of(ally.m_20148_()));
    }

    @Test
    void aRejoinResetsFrozenAndStaminaAndGuardsTheOffhandSwap() {
        PlayerDataCache.getPlayerData(ally).setFrozen(true);
        PlayerDataCache.getPlayerData(ally).setStamina(120);
        host.leave(ally);
        ServerPlayer back = host.joinOtherPlayer(ally.m_6302_());
        assertFalse(PlayerDataCache.getPlayerData(back).isFrozen());
        assertEquals(0, PlayerDataCache.getPlayerData(back).getStamina());
        assertTrue(back.f_8906_.f_9742_.channel().pipeline().names().contains("mod_packet_handler_player_action"));
    }

    @Test
    void aBotIsCreatedWithItsAttributes() {
        soldafen.bot.BotEntity bot = new soldafen.bot.BotEntity(com.cyvovia.soldafen.common.registry.ModEntities.BOT_ENTITY.get(), ally.f_19853_);
        assertEquals(16F, bot.m_21233_());
        assertEquals(16F, bot.m_21223_());
    }

    @Test
    void aRespawnLeavesTheGame() {
        host.respawn(ally);
        assertNull(GameManager.getInstance().getGameForPlayer(ally));
        assertEquals(game, GameManager.getInstance().getGameForPlayer(mate));
    }
}
