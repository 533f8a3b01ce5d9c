package app.vehicle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bf.projectile.ShellEntity;
import bf.tank.ShermanTank;

import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import com.cyvovia.soldafen.common.registry.ModEntities;

import host.IntegratedGame;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class VehicleTest {

    private static <T extends VehicleEntity> T spawn(Level level, EntityType<T> type, double x) {
        T vehicle = type.m_20615_(level);
        vehicle.m_6021_(x, 65, 500.5);
        level.m_7967_(vehicle);
        return vehicle;
    }

    /** The local player faces a fresh tank and right-clicks it (an earlier test may have left its seat cooldown running). */
    private static ShermanTank boardTester(IntegratedGame host, double x) {
        ServerPlayer tester = host.serverPlayer("Tester");
        PlayerDataCache.getPlayerData(tester).cooldown = 0;
        ShermanTank tank = spawn(host.server.m_129783_(), ModEntities.SHERMAN_TANK.get(), x);
        tester.m_6021_(x, 65, 496.5);
        host.look(0.0F, 0.0F);
        host.tick();
        host.use();
        host.tick();
        assertSame(tank, tester.m_20202_());
        return tank;
    }

    /** The client's copy of the tank, which the server seated the local player in. */
    private static ShermanTank seenBy(Minecraft mc, ShermanTank tank) {
        ShermanTank seen = (ShermanTank) mc.f_91073_.m_6815_(tank.m_19879_());
        assertSame(seen, mc.f_91074_.m_20202_());
        return seen;
    }

    /** The local player sneaks out of the tank. */
    private static void leave(IntegratedGame host) {
        host.key("key.sneak", true);
        host.tick();
        host.tick();
        host.key("key.sneak", false);
        host.tick();
    }

    private static long played(Level level, SoundEvent sound) {
        return level.getPlayedSounds().stream().filter(s -> s.sound() == sound).count();
    }

    @Test
    void aTankOnTheServerReachesTheClientFollowsItAndLeavesWithIt() {
        IntegratedGame host = TestGame.get();
        ShermanTank tank = spawn(host.server.m_129783_(), ModEntities.SHERMAN_TANK.get(), 600.5);
        ShermanTank seen = (ShermanTank) host.minecraft.f_91073_.m_6815_(tank.m_19879_());
        assertNotEquals(tank, seen);
        tank.setHealth(5.0F);
        tank.m_6034_(603.5, 65, 500.5);
        host.tick();
        assertEquals(5.0F, seen.getHealth());
        assertEquals(603.5, seen.m_20185_(), 1e-6);
        tank.m_146870_();
        host.tick();
        assertTrue(seen.m_213877_() && host.minecraft.f_91073_.m_6815_(tank.m_19879_()) == null);
    }

    @Test
    void rightClickTakesTheSeatUnlessFullDestroyedOrOnCooldown() {
        IntegratedGame host = TestGame.get();
        ServerLevel level = host.server.m_129783_();
        ServerPlayer rider = host.joinOtherPlayer("Tanker");
        ServerPlayer other = host.joinOtherPlayer("Hitchhiker");
        ShermanTank tank = spawn(level, ModEntities.SHERMAN_TANK.get(), 500.5);
        long hatch = played(level, tank.getModel().hatchSound);
        assertEquals(InteractionResult.CONSUME, tank.m_6096_(rider, InteractionHand.MAIN_HAND));
        assertSame(tank, rider.m_20202_());
        assertEquals(1, played(level, tank.getModel().hatchSound) - hatch, "the hatch sounds as the rider gets in");
        assertEquals(InteractionResult.PASS, tank.m_6096_(other, InteractionHand.MAIN_HAND), "one seat");
        rider.m_8127_();
        assertEquals(InteractionResult.PASS, tank.m_6096_(rider, InteractionHand.MAIN_HAND), "seat cooldown after leaving");
        for (int i = 0; i < 60; i++) host.tick();
        assertEquals(InteractionResult.CONSUME, tank.m_6096_(rider, InteractionHand.MAIN_HAND), "the server's player tick ends the cooldown");
        rider.m_8127_();
        tank.setHealth(0.0F);
        assertEquals(InteractionResult.PASS, tank.m_6096_(other, InteractionHand.MAIN_HAND), "destroyed");
    }

    @Test
    void theDriversKeysReachTheServerEveryEleventhTickAndTheTankKeepsItsTopSpeed() {
        IntegratedGame host = TestGame.get();
        Minecraft mc = host.minecraft;
        ShermanTank tank = boardTester(host, 520.5);
        ShermanTank seen = seenBy(mc, tank);
        host.key("key.forward", true);
        try {
            host.tick();
            assertFalse(tank.isForwardHeld(), "the keys wait for the 11th tick");
            for (int i = 0; i < 10 && !tank.isForwardHeld(); i++) host.tick();
            assertTrue(tank.isForwardHeld(), "forward reached the server");
            assertTrue(tank.isEngineOn());
            for (int i = 0; i < 30; i++) host.tick();
            float top = seen.getSpeed();
            double z = tank.m_20189_();
            host.tick();
            assertTrue(top > 0.0F && seen.getSpeed() == top, "the driver keeps the top speed");
            assertEquals(z + top, tank.m_20189_(), 1e-3, "the tank drives forward at it");
            assertEquals(top, tank.getSpeed(), 1e-6, "the server has the driver's speed");
            assertTrue(host.soundEngine.getPlayed().stream().anyMatch(sound ->
                sound.m_7904_().equals(seen.getModel().engineForwardStartSound.m_11660_())), "the driver hears the tank pull away");
        } finally {
            host.key("key.forward", false);
            leave(host);
        }
        assertFalse(tank.isEngineOn(), "no driver, no engine");
    }

    @Test
    void aFirePressFiresOneShellWhenAmmoAndReloadAllowAndAimingZooms() {
        IntegratedGame host = TestGame.get();
        Minecraft mc = host.minecraft;
        ShermanTank tank = boardTester(host, 540.5);
        ShermanTank seen = seenBy(mc, tank);
        try {
            host.tick();
            float fov = mc.f_91063_.fovModifier;
            mc.f_91067_.setRightPressed(true);
            mc.f_91067_.setLeftPressed(true);
            host.tick();
            assertEquals(fov - 0.8F, mc.f_91063_.fovModifier, 0.05F, "aiming zooms by the seat's scale");
            assertEquals(63, tank.getAmmo());
            assertTrue(java.util.stream.StreamSupport.stream(host.server.m_129783_().getEntities().spliterator(), false)
                .anyMatch(e -> e instanceof ShellEntity), "a shell flies");
            mc.f_91067_.setLeftPressed(false);
            host.tick();
            mc.f_91067_.setLeftPressed(true);
            host.tick();
            assertEquals(63, tank.getAmmo(), "still reloading");
        } finally {
            mc.f_91067_.setRightPressed(false);
            mc.f_91067_.setLeftPressed(false);
            leave(host);
        }
    }

    @Test
    void aShellBlastDestroysTheTankKillsItsRiderAndTheWreckGoesLaterAndAnAbandonedOneWearsDown() {
        IntegratedGame host = TestGame.get();
        ServerLevel level = host.server.m_129783_();
        ServerPlayer rider = host.joinOtherPlayer("Crew");
        ServerPlayer gunner = host.joinOtherPlayer("Gunner");
        gunner.f_19797_ = 21; // past the first second, when a new player's hits are refused
        ShermanTank tank = spawn(level, ModEntities.SHERMAN_TANK.get(), 560.5);
        assertTrue(rider.m_20329_(tank));
        assertTrue(gunner.m_20329_(spawn(level, ModEntities.SHERMAN_TANK.get(), 460.5)), "fired from a tank's gun seat");
        ShellEntity shell = ModEntities.SHELL_ENTITY.get().m_20615_(level);
        shell.launch(gunner, new Vec3(561.5, 66, 500.5), 0.1, net.minecraft.world.item.ItemStack.f_41583_, 0.0F, 0.0F);
        level.m_7967_(shell);
        shell.detonate();
        assertTrue(tank.isDestroyed());
        assertFalse(rider.m_6084_(), "the crew dies with the tank");
        var messages = host.minecraft.f_91065_.m_93076_().getMessages();
        net.minecraft.network.chat.MutableComponent death = (net.minecraft.network.chat.MutableComponent) messages.get(messages.size() - 1);
        assertEquals("death.attack.explosion.player", death.getKey());
        assertEquals("Gunner", ((net.minecraft.network.chat.Component) death.getArgs()[1]).getString(), "the kill is the gunner's");
        gunner.m_8127_();
        PlayerDataCache.getPlayerData(gunner).cooldown = 0;
        assertNotEquals(tank, rider.m_20202_());
        for (int i = 0; i < 1202; i++) tank.m_8119_();
        assertTrue(tank.m_213877_(), "the wreck is removed");

        ShermanTank left = spawn(level, ModEntities.SHERMAN_TANK.get(), 565.5);
        left.setMatch(new game.teamdeathmatch.TeamDeathmatchMode());
        assertTrue(gunner.m_20329_(left));
        left.m_8119_();
        gunner.m_8127_();
        float health = left.getHealth();
        for (int i = 0; i < 1200 + 62; i++) left.m_8119_();
        assertEquals(health - 1.0F, left.getHealth(), 1.0E-4F, "an abandoned tank in a match wears down");
    }

    @Test
    void aPassengersControlsAreIgnored() {
        IntegratedGame host = TestGame.get();
        ServerPlayer me = host.serverPlayer("Tester");
        bf.tank.Type96Tank gun = spawn(host.server.m_129783_(), ModEntities.TYPE96_SHIELD.get(), 690.5);
        assertTrue(host.joinOtherPlayer("Driver").m_20329_(gun));
        PlayerDataCache.getPlayerData(me).cooldown = 0;
        assertTrue(me.m_20329_(gun));
        try {
            bf.network.NetworkHandler.sendToServer(new bf.network.VehicleOptionsPacket(true, true, true, true, true, true, 1.0F));
            assertFalse(gun.isForwardHeld(), "only the driver's keys count");
        } finally {
            me.m_8127_();
        }
    }

    @Test
    void theSixTanksSpawnWithSeatsModulesHealthAndSounds() {
        IntegratedGame host = TestGame.get();
        ServerLevel level = host.server.m_129783_();
        List<EntityType<? extends VehicleEntity>> types = List.of(ModEntities.SHERMAN_TANK.get(), ModEntities.PANZERIV_TANK.get(),
            ModEntities.CHIHA_TANK.get(), ModEntities.LANCIA_1ZM.get(), ModEntities.FLAK88_SHIELD.get(), ModEntities.TYPE96_SHIELD.get());
        double x = 580.5;
        for (EntityType<? extends VehicleEntity> type : types) {
            VehicleEntity vehicle = spawn(level, type, x += 10);
            assertTrue(vehicle.getHealth() > 0 && !vehicle.getSpec().modules.isEmpty(), type.toString());
            assertFalse(vehicle.getSpec().renderSettings.isEmpty());
            assertNotNull(vehicle.getModel().hatchSound);
        }
        assertEquals(2, ModEntities.TYPE96_SHIELD.get().m_20615_(level).getSpec().renderSettings.size(), "the Type 96 seats two");
    }

    @Test
    void theFirstRiderLocksTheTankToHisTeam() {
        IntegratedGame host = TestGame.get();
        ServerLevel level = host.server.m_129783_();
        ServerPlayer ally = host.joinOtherPlayer("Ally");
        ServerPlayer foe = host.joinOtherPlayer("Foe");
        game.teamdeathmatch.TeamDeathmatchMode match = new game.teamdeathmatch.TeamDeathmatchMode();
        match.setName("tanklock");
        bf.game.GameManager.getInstance().games.put("tanklock", match);
        try {
            match.join(ally, "Allies");
            match.join(foe, "Axis");
            bf.tank.Type96Tank gun = spawn(level, ModEntities.TYPE96_SHIELD.get(), 670.5);
            assertEquals(InteractionResult.CONSUME, gun.m_6096_(ally, InteractionHand.MAIN_HAND));
            gun.m_8119_();
            assertEquals("Allies", gun.getDriverId());
            assertEquals(InteractionResult.PASS, gun.m_6096_(foe, InteractionHand.MAIN_HAND), "the other team is locked out");
        } finally {
            bf.game.GameManager.getInstance().games.remove("tanklock");
        }
    }

    @Test
    void aMapSpawnsItsTanksOnceTheirPlaceIsClear() {
        IntegratedGame host = TestGame.get();
        ServerLevel level = host.server.m_129783_();
        game.teamdeathmatch.TeamDeathmatchMode match = new game.teamdeathmatch.TeamDeathmatchMode();
        List<bf.point.SpawnerPoint> spawns = app.maps.MapDefinition.hacksawMap.vehicleSpawns;
        for (int i = 0; i <= 20; i++) {
            for (bf.point.SpawnerPoint point : spawns) point.tick(match, level);
        }
        long tanks = java.util.stream.StreamSupport.stream(level.getEntities().spliterator(), false)
            .filter(e -> e instanceof VehicleEntity v && v.getMatch() == match).count();
        assertEquals(spawns.size(), tanks, "one tank at each spawn after the first 20 ticks");
    }

    @Test
    void theTurretFollowsItsGunnersLookAtItsTraverseSpeedAndItsLoopRunsOnlyWhileTurning() {
        IntegratedGame host = TestGame.get();
        ServerPlayer gunner = host.joinOtherPlayer("Traverser");
        ShermanTank tank = spawn(host.server.m_129783_(), ModEntities.SHERMAN_TANK.get(), 580.5);
        assertEquals(InteractionResult.CONSUME, tank.m_6096_(gunner, InteractionHand.MAIN_HAND));
        gunner.m_146922_(tank.m_146908_() + 90.0F);
        host.tick();
        assertEquals(tank.getSpec().turretTraverseSpeed * 180.0F, tank.getTurretYaw(), 1e-3);
        assertTrue(tank.isFiring());
        // The seat holds the look within its limits of the turret, so the gunner keeps turning it.
        for (int i = 0; i < 30; i++) {
            gunner.m_146922_(tank.m_146908_() + 90.0F);
            host.tick();
        }
        assertEquals(90.0F, tank.getTurretYaw(), 1e-3);
        assertFalse(tank.isFiring(), "on target, the turret stops");
        host.leave(gunner);
        tank.m_146870_();
    }
}
