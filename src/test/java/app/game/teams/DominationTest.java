package app.game.teams;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.maps.ClassRank;

import bf.blockentity.ItemAcceptor;
import bf.game.GameManager;
import bf.game.GameState;
import bf.game.PlayerUtil;
import bf.network.NetworkHandler;
import bf.network.SessionSyncMessage;
import bf.point.Loadout;
import bf.stat.StatKeys;

import com.cyvovia.bflib.fds.tag.FDSTagCompound;
import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.Ticks;
import com.cyvovia.soldafen.common.registry.ModBlocks;
import com.cyvovia.soldafen.common.registry.ModItems;
import com.cyvovia.soldafen.common.registry.ModSounds;

import host.ExampleHost;
import host.IntegratedGame;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import soldafen.bot.BotEntity;

import org.junit.jupiter.api.Test;

class DominationTest {

    @Test
    void pointsAndSpawnsSetUpThenCaptureScoresAndFiveHundredWins() {
        IntegratedGame host = TestGame.get();
        Level level = host.server.m_129783_();
        ServerPlayer ann = host.serverPlayer("Tester");
        ServerPlayer bob = host.joinOtherPlayer("DomBob");
        Domination game = (Domination) SoldaFen.getGameManager().createGame("dom");
        setup(game, ann, 500, "Axis", "spawnadd");
        assertFalse(game.join(ann), "the Allies have no spawn yet");
        setup(game, ann, 540, "Allies", "spawnadd");
        setup(game, ann, 520, "cpoint", "add", "a");
        assertTrue(game.join(ann) && game.join(bob));

        Ticks.steps(game, level, 1 + 16);
        assertEquals(GameState.GAME, game.getState());
        assertTrue(level.getPlayedSounds().stream().anyMatch(played -> played.sound() != null && played.sound().m_11660_().m_135815_().endsWith(".bot_intro")), "each army's intro");
        ControlPoint point = game.controlPoints.get(0);
        ServerPlayer allied = game.getGameMode().getTeam(ann).isAllies() ? ann : bob;
        allied.m_6021_(521, 64, 0);
        Ticks.steps(game, level, ControlPoint.CAPTURE_TIME);
        assertEquals("Allies", point.teamName, "A alone in range takes the point");
        assertEquals("A", point.name);
        var allies = game.getGameMode().getTeamByName("Allies");
        int score = allies.getStat(StatKeys.SCORE);
        Ticks.steps(game, level, 5);
        assertEquals(score + 1, allies.getStat(StatKeys.SCORE), "one ticket per held point every five seconds");

        allies.setStat(StatKeys.SCORE, 499);
        Ticks.steps(game, level, 6);
        assertEquals(GameState.POST_GAME, game.getState());
        host.tick();
        var chat = host.minecraft.f_91065_.m_93076_().getMessages();
        String winning = Component.m_237115_("bf.message.gamemode.domination.winning.allies").getString();
        assertTrue(chat.stream().anyMatch(line -> line.getString().equals(winning)));
        assertTrue(chat.stream().anyMatch(line -> line.getString().trim().equals("Allies Won!")));

        Ticks.steps(game, level, 30 + 3);
        assertEquals(GameState.PRE_GAME, game.getState(), "the next match");
        assertNotNull(game.getGameMode().getTeam(ann), "in a team again");
        host.tick(); // its pre-game is drawn
        game.stop();
    }

    @Test
    void aContestedPointStaysAndItsStateSurvivesSaveAndSync() {
        IntegratedGame host = TestGame.get();
        ServerPlayer ann = host.joinOtherPlayer("DomCid");
        ServerPlayer bob = host.joinOtherPlayer("DomDee");
        Domination game = new Domination();
        setup(game, ann, 600, "cpoint", "add", "B");
        setup(game, ann, 600, "cpoint", "add", "b");
        assertEquals(1, game.controlPoints.size(), "a letter names one point");
        game.getGameMode().joinTeam(ann, "Allies");
        game.getGameMode().joinTeam(bob, "Axis");
        ControlPoint point = game.controlPoints.get(0);
        ann.m_6021_(601, 64, 0);
        bob.m_6021_(599, 64, 0);
        for (int i = 0; i < ControlPoint.CAPTURE_TIME; i++) point.update(game, ann.f_19853_, game.getGameMode().getPlayers());
        assertEquals("", point.teamName, "contested: nobody takes it");
        bob.m_6021_(600, 64, 10);
        for (int i = 0; i < ControlPoint.CAPTURE_TIME; i++) point.update(game, ann.f_19853_, game.getGameMode().getPlayers());
        assertEquals("Allies", point.teamName);
        bob.m_6021_(600, 64, 0);
        ann.m_6021_(600, 64, 10);
        for (int i = 0; i < 3; i++) point.update(game, ann.f_19853_, game.getGameMode().getPlayers());
        assertEquals("Axis", point.capturingTeam);

        FDSTagCompound file = new FDSTagCompound("dom");
        game.writeExtraData(file);
        Domination loaded = new Domination();
        loaded.readExtraData(file);
        assertEquals(new ControlPoint("B", 600, 64, 0, 0, 0).getPosition(), loaded.controlPoints.get(0).getPosition());
        assertEquals("", loaded.controlPoints.get(0).teamName, "a loaded setup starts with free points");
        FDSTagCompound sync = new FDSTagCompound("sync");
        game.writeSyncData(sync);
        loaded.readSyncData(sync);
        assertEquals("Allies", loaded.controlPoints.get(0).teamName);
        assertEquals("B 30%", loaded.getHud().getPointLabel(loaded.controlPoints.get(0)).getString(), "the HUD shows the capture");
    }

    @Test
    void fourKillsInARowDominateAndTheVictimsKillBackIsRevenge() {
        IntegratedGame host = TestGame.get();
        ServerPlayer eve = host.joinOtherPlayer("DomEve");
        ServerPlayer fin = host.joinOtherPlayer("DomFin");
        Domination game = (Domination) SoldaFen.getGameManager().createGame("dom");
        game.setName("rivals");
        SoldaFen.getGameManager().games.put(game.getName(), game);
        setup(game, eve, 800, "Axis", "spawnadd");
        setup(game, eve, 820, "Allies", "spawnadd");
        assertTrue(game.join(eve) && game.join(fin));
        for (int i = 1; i < Domination.DOMINATION_KILLS; i++) fin.m_6667_(DamageSource.m_19373_(eve));
        assertFalse(game.isDominating(fin, eve), "the first kill counts one");
        fin.m_6667_(DamageSource.m_19373_(eve));
        assertTrue(game.isDominating(fin, eve));
        assertTrue(played(eve, ModSounds.SOUND_MATCH_DOMINATING.get()));
        eve.m_6667_(DamageSource.m_19373_(fin));
        assertFalse(game.isDominating(fin, eve), "revenge ends the domination");
        assertTrue(played(fin, ModSounds.SOUND_MATCH_REVENGE.get()));
        SoldaFen.getGameManager().games.remove(game.getName());
    }

    @Test
    void botsOfBothTeamsHeadForPointsTheyDoNotHoldAndAFallenBotIsReplaced() {
        IntegratedGame host = TestGame.get();
        ServerPlayer gus = host.joinOtherPlayer("DomGus");
        Domination game = (Domination) SoldaFen.getGameManager().createGame("dom");
        game.setName("bots");
        SoldaFen.getGameManager().games.put(game.getName(), game);
        setup(game, gus, 700, "Axis", "spawnadd");
        setup(game, gus, 760, "Allies", "spawnadd");
        setup(game, gus, 710, "cpoint", "add", "A");
        setup(game, gus, 750, "cpoint", "add", "B");
        game.controlPoints.get(0).teamName = "Axis";
        Level level = gus.f_19853_;
        try {
            game.onTick(level);
            List<BotEntity> bots = level.m_45976_(BotEntity.class, new AABB(600, 0, -100, 800, 128, 100));
            assertEquals(16, bots.size());
            BotEntity axisBot = bots.stream().filter(bot -> bot.getTeam().isAxis()).findFirst().orElseThrow();
            assertEquals(new Vec3(750, 64, 0), game.getPosition(axisBot), "A is Axis's own: the bot goes for B");
            BotEntity alliedBot = bots.stream().filter(bot -> bot.getTeam().isAllies()).findFirst().orElseThrow();
            assertEquals(new Vec3(750, 64, 0), game.getPosition(alliedBot), "B is nearer to the Allies' spawn");
            assertTrue(game.join(gus));
            game.getGameMode().joinTeam(gus, "Allies");
            axisBot.m_6667_(DamageSource.m_19373_(gus));
            assertEquals(17, level.m_45976_(BotEntity.class, new AABB(600, 0, -100, 800, 128, 100)).size(), "one replacement");
            assertEquals(1, PlayerUtil.getStat(game, gus, StatKeys.SCORE));
        } finally {
            level.m_45976_(BotEntity.class, new AABB(600, 0, -100, 800, 128, 100)).forEach(BotEntity::m_146870_);
            SoldaFen.getGameManager().games.remove(game.getName());
        }
    }

    @Test
    void aUsedCrateHandsItsGunForTwoPointsThenRestsItsCost() {
        IntegratedGame host = TestGame.get();
        ServerPlayer hal = host.joinOtherPlayer("DomHal");
        Domination game = (Domination) SoldaFen.getGameManager().createGame("dom");
        game.setName("crates");
        SoldaFen.getGameManager().games.put(game.getName(), game);
        setup(game, hal, 900, "Axis", "spawnadd");
        setup(game, hal, 920, "Allies", "spawnadd");
        assertTrue(game.join(hal));
        BlockPos pos = new BlockPos(909, 64, 0);
        hal.f_19853_.m_46597_(pos, ModBlocks.CRATE_BIG_OPEN.get().m_49966_());
        ItemAcceptor crate = (ItemAcceptor) hal.f_19853_.m_7702_(pos);
        try {
            crate.acceptItem(new ItemStack(ModItems.melee_item_knife_tactical.get()));
            host.useOnBlock(hal, pos);
            assertFalse(crate.getStoredItem().m_41619_(), "only guns are handed over");
            ItemStack gun = new ItemStack(ModItems.gun_colt.get());
            ItemStack rifle = hal.m_150109_().m_8020_(0);
            crate.acceptItem(gun);
            host.useOnBlock(hal, pos);
            assertSame(gun, hal.m_150109_().m_8020_(1), "a pistol is no primary");
            assertSame(rifle, hal.m_150109_().m_8020_(0));
            assertEquals(2, PlayerUtil.getStat(game, hal, StatKeys.SCORE));
            assertEquals(hal.f_19853_.m_46467_() + game.getCost(crate), crate.restockTime, "the crate rests its cost before it restocks");
        } finally {
            hal.f_19853_.m_46597_(pos, Blocks.f_50016_.m_49966_());
            SoldaFen.getGameManager().games.remove(game.getName());
        }
    }

    @Test
    void aCrateKeepsItsGunAndRestockTimeThroughSaveAndLoad() {
        TestGame.get();
        ItemAcceptor crate = new ItemAcceptor(BlockPos.f_121853_, ModBlocks.CRATE_BIG_OPEN.get().m_49966_());
        crate.acceptItem(new ItemStack(ModItems.gun_colt.get()));
        crate.restockTime = 1234L;
        ItemAcceptor loaded = new ItemAcceptor(BlockPos.f_121853_, ModBlocks.CRATE_BIG_OPEN.get().m_49966_());
        loaded.m_142466_(crate.m_187482_());
        assertSame(ModItems.gun_colt.get(), loaded.getStoredItem().m_41720_());
        assertEquals(1234L, loaded.restockTime);
    }

    @Test
    void theGameMenusTeamMenuPicksAClassWhoseGunsComeAtOnce() {
        IntegratedGame host = TestGame.get();
        ServerPlayer me = host.serverPlayer("Tester");
        Domination game = (Domination) SoldaFen.getGameManager().createGame("dom");
        game.setMapName("Donner");
        setup(game, me, 700, "Axis", "spawnadd");
        setup(game, me, 720, "Allies", "spawnadd");
        assertTrue(game.join(me));
        GameManager.getInstance().games.put("menu", game);
        NetworkHandler.sendToPlayer(new SessionSyncMessage(game), me); // the client's copy of the game
        host.minecraft.m_91152_(null);
        try {
            ExampleHost typed = new ExampleHost(host, new PrintStream(OutputStream.nullOutputStream()));
            for (String line : new String[]{"#key key.keyboard.escape down", "#click bf.screen.ingame.loadout", "#click Assault"}) typed.handle(line);
            Loadout assault = PlayerUtil.getTeamLoadout(game, game.getGameMode().getTeam(me), "Assault");
            assertSame(assault.getPrimary().m_41720_(), me.m_150109_().m_8020_(0).m_41720_());
        } finally {
            GameManager.getInstance().games.remove("menu");
            NetworkHandler.sendToPlayer(new SessionSyncMessage(), me);
            game.stop();
        }
    }

    @Test
    void aClassPickedBelowItsRankIsRefusedWithTheRank() {
        IntegratedGame host = TestGame.get();
        ServerPlayer tester = host.serverPlayer("Tester");
        Domination game = new Domination();
        game.getGameMode().joinTeam(tester, "Allies");
        ClassRank sniper = new ClassRank("DomSniper", "allies", 5000);
        game.handleCommand(tester, "DomSniper");
        host.tick();
        assertNull(PlayerUtil.getPlayerStats(game, tester.m_20148_()).getString(StatKeys.SELECTED_CLASS.getKey()));
        String deny = Component.m_237110_("bf.message.gamemode.domination.class.deny", sniper.getRank().getTitle()).getString();
        assertTrue(host.minecraft.f_91065_.m_93076_().getMessages().stream().anyMatch(line -> line.getString().equals(deny)));
        new ClassRank("DomMedic", "allies");
        game.handleCommand(tester, "DomMedic");
        assertEquals("DomMedic", PlayerUtil.getPlayerStats(game, tester.m_20148_()).getString(StatKeys.SELECTED_CLASS.getKey()));
    }

    @Test
    void aLaterClassPickComesWithTheRespawn() {
        ServerPlayer tester = TestGame.get().serverPlayer("Tester");
        Domination game = new Domination();
        game.getGameMode().joinTeam(tester, "Allies");
        game.handleCommand(tester, "Rifleman");
        game.handleCommand(tester, "Assault");
        game.getGameMode().onPlayerReset(tester);
        var assault = PlayerUtil.getTeamLoadout(game, game.getGameMode().getTeam(tester), "Assault");
        assertEquals("Assault", assault.getName());
        assertEquals(assault.getAllItems().get(0).m_41720_(), tester.m_150109_().m_8020_(0).m_41720_());
    }

    private static boolean played(ServerPlayer player, SoundEvent sound) {
        return player.f_19853_.getPlayedSounds().stream().anyMatch(played -> played.sound() == sound);
    }

    private static void setup(Domination game, ServerPlayer op, double x, String... args) {
        op.m_6021_(x, 64, 0);
        game.getCommandHandler().handleCommand(op, args);
    }
}
