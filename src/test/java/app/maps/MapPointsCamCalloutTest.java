package app.maps;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bf.camera.CameraPath;
import bf.game.GameManager;
import bf.path.Path;
import bf.point.KillEvent;
import bf.point.SpawnPoint;
import bf.votekick.KickVoteResult;
import bf.votekick.Vote;

import com.cyvovia.bflib.fds.tag.FDSTagCompound;
import com.cyvovia.soldafen.ScreenInput;
import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.client.ClientManager;
import com.cyvovia.soldafen.common.registry.ModItems;

import game.teamdeathmatch.TeamDeathmatchMode;

import host.IntegratedGame;

import java.util.List;
import java.util.function.Function;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

import soldafen.callout.CalloutScreen;

class MapPointsCamCalloutTest {

    @Test
    void aGameOnAMapTicksItsEventsAndVehicleSpawns() {
        IntegratedGame host = TestGame.get();
        TeamDeathmatchMode game = new TeamDeathmatchMode();
        game.getCommandHandler().handleCommand(host.serverPlayer("Tester"), new String[]{"map", "Hacksaw"});
        MapDefinition map = game.getMapDefinition();
        assertSame(MapDefinition.hacksawMap, map);
        assertSame(MapEnvironment.JAPAN, map.getSkyEnvironment());
        int before = map.vehicleSpawns.get(0).cooldown;
        game.tick(host.server.m_129783_());
        assertTrue(map.vehicleSpawns.get(0).cooldown != before, "the map's vehicle spawns tick with the game");
    }

    /** A map's cutscene stays on its map: each point lies within 50 blocks of the first. */
    @Test
    void everyCutsceneStaysOnItsMap() {
        for (MapDefinition map : MapDefinition.mapsByName.values()) {
            for (Path path : map.cutscenes.values()) {
                SpawnPoint first = path.getPoints().get(0);
                for (SpawnPoint point : path.getPoints()) {
                    double dx = point.getX() - first.getX(), dy = point.getY() - first.getY(), dz = point.getZ() - first.getZ();
                    assertTrue(dx * dx + dy * dy + dz * dz < 50 * 50, map.getName());
                }
            }
        }
    }

    @Test
    void anAmmoPointRefillsGunsNearbyAndIsSavedWithTheGame() {
        IntegratedGame host = TestGame.get();
        ServerPlayer player = host.serverPlayer("Tester");
        TeamDeathmatchMode game = new TeamDeathmatchMode();
        game.join(player, "Allies");
        player.m_6021_(0, 64, 0);
        game.getCommandHandler().handleCommand(player, new String[]{"ammopoint"});
        ItemStack gun = new ItemStack(ModItems.gun_panzerfaust.get());
        player.m_150109_().m_36054_(gun);
        Level level = host.server.m_129783_();
        ServerPlayer kit = host.joinOtherPlayer("Lou");
        game.join(kit, "Allies");
        game.getCommandHandler().handleCommand(player, new String[]{"loadoutpoint"});
        kit.m_6021_(1, 64, 0);
        kit.f_19797_ = 40;
        for (int i = 0; i < 7; i++) game.tick(level);
        assertTrue(kit.m_150109_().f_35974_.stream().anyMatch(s -> s.m_41720_() == gun.m_41720_()), "the kit is given near the loadout point");
        ItemStack held = player.m_150109_().f_35974_.stream().filter(s -> s.m_41720_() == gun.m_41720_()).findFirst().orElseThrow();
        assertEquals(((app.item.GunItem) gun.m_41720_()).magazines, held.m_41784_().m_128451_("magazines"));

        game.getCommandHandler().handleCommand(player, new String[]{"soundpoint", "ambient.wind"});
        FDSTagCompound tag = new FDSTagCompound("game");
        game.writePoints(tag);
        TeamDeathmatchMode loaded = new TeamDeathmatchMode();
        loaded.readPoints(tag);
        assertEquals(game.ammoPoints.get(0).getPosition(), loaded.ammoPoints.get(0).getPosition());
        assertEquals("ambient.wind", loaded.soundPoints.get(0).soundId);
        Function<bf.point.LoadoutPoint, List<?>> items = point -> point.loadout.getAllItems().stream().map(ItemStack::m_41720_).toList();
        assertTrue(items.apply(loaded.loadoutPoints.get(0)).contains(gun.m_41720_()));
        assertEquals(items.apply(game.loadoutPoints.get(0)), items.apply(loaded.loadoutPoints.get(0)));
    }

    @Test
    void camRecordsPointsAndFliesThem() {
        IntegratedGame host = TestGame.get();
        CameraPath path = ClientManager.getInstance().getCameraPath();
        host.minecraft.f_91074_.m_6034_(0, 70, 0);
        host.chat("/cam add");
        host.minecraft.f_91074_.m_6034_(20, 70, 0);
        host.chat("/cam p");
        assertEquals(2, path.points.size());
        host.chat("/cam start");
        host.tick();
        assertTrue(path.running);
        assertSame(path.cameraEntity, host.minecraft.m_91288_(), "the view follows the flight");
        host.tick();
        double x = host.minecraft.f_91063_.m_109153_().m_90583_().f_82479_;
        host.tick();
        assertTrue(host.minecraft.f_91063_.m_109153_().m_90583_().f_82479_ > x, "and flies along the path");
        host.chat("/cam stop");
        host.chat("/cam clear");
        host.tick();
        assertTrue(path.points.isEmpty());
    }

    @Test
    void theServerOpensTheCalloutScreenWhichSendsAVote() {
        IntegratedGame host = TestGame.get();
        ServerPlayer me = host.serverPlayer("Tester");
        TeamDeathmatchMode game = new TeamDeathmatchMode();
        GameManager.getInstance().games.put("callouts", game);
        game.join(me, "Allies");
        game.join(host.joinOtherPlayer("Kit"), "Axis");
        game.getVoteManager().startVote(new KickVoteResult(game, "Kit", Vote.MatchType.KICK, "afk"));
        bf.network.NetworkHandler.sendToPlayer(new bf.network.ClientActionPacket(), me);
        CalloutScreen screen = assertInstanceOf(CalloutScreen.class, host.minecraft.f_91080_);
        ScreenInput.click(screen, KillEvent.YES.getTranslationKey() + ".title");
        host.tick();
        GameManager.getInstance().games.remove("callouts");
        assertNull(host.minecraft.f_91080_);
        assertEquals(80, CalloutScreen.cooldownTicks + 1, "the cooldown started and ticks down");
        assertEquals(1, game.getVoteManager().getCurrentVote().yesVotes);
    }

    @Test
    void theVoteKickPromptStartsAVoteOnlyAgainstAPlayerOfTheGame() {
        IntegratedGame host = TestGame.get();
        TeamDeathmatchMode game = new TeamDeathmatchMode();
        GameManager.getInstance().games.put("kicks", game);
        game.join(host.serverPlayer("Tester"), "Allies");
        ServerPlayer rex = host.joinOtherPlayer("Rex");
        try {
            for (boolean inGame : new boolean[]{false, true}) {
                if (inGame) game.join(rex, "Axis");
                bf.overlay2.VoteKickScreen prompt = new bf.overlay2.VoteKickScreen(null);
                host.minecraft.m_91152_(prompt);
                prompt.textField.m_94144_("Rex");
                ScreenInput.click(prompt, "bf.message.confirm");
                assertEquals(inGame ? "Rex" : null, game.getVoteManager().getCurrentVote() == null ? null : game.getVoteManager().getCurrentVote().target);
            }
            assertEquals("Tester", game.getVoteManager().getCurrentVote().reason, "the caller is named");
        } finally {
            GameManager.getInstance().games.remove("kicks");
            host.leave(rex);
        }
    }

    @Test
    void aSoundPointIsHeardOncePerPlayerNearby() {
        IntegratedGame host = TestGame.get();
        ServerPlayer me = host.serverPlayer("Tester");
        TeamDeathmatchMode game = new TeamDeathmatchMode();
        game.join(me, "Allies");
        me.m_6021_(300, 64, 0);
        net.minecraft.sounds.SoundEvent sound = com.cyvovia.soldafen.common.registry.ModSounds.SOUND_AMBIENT_LOOP_WIND.get();
        game.getCommandHandler().handleCommand(me, new String[]{"soundpoint", sound.m_11660_().m_135815_()});
        me.f_19797_ = 40;
        Level level = host.server.m_129783_();
        for (int i = 0; i < 3; i++) game.tick(level);
        assertEquals(1, level.getPlayedSounds().stream().filter(p -> p.sound() == sound && p.pos().m_123341_() == 300).count());
    }
}
