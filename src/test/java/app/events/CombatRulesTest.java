package app.events;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.weapon.FireDamageSource;

import bf.game.PlayerUtil;

import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.common.registry.ModEntities;

import host.IntegratedGame;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.EntityDamageSource;

import org.junit.jupiter.api.Test;

/** The attack and damage rules that hold outside a game too: the first second, frozen players, early falls, tank crews. */
class CombatRulesTest {

    @Test
    void aFreshAttackerHurtsOnlyWithFireAFrozenTargetNotAtAllAndEarlyFallsDoNothing() {
        IntegratedGame host = TestGame.get();
        ServerPlayer fresh = host.joinOtherPlayer("FreshShooter");
        ServerPlayer target = host.joinOtherPlayer("FrozenTarget");
        fresh.f_19797_ = 5;
        assertFalse(target.m_6469_(new EntityDamageSource("player", fresh), 2), "no hit in the attacker's first second");
        assertTrue(target.m_6469_(new FireDamageSource(fresh), 2), "fire still burns");
        fresh.f_19797_ = 21;
        PlayerUtil.freezePlayers(ObjectArrayList.of(target.m_20148_()));
        assertFalse(target.m_6469_(new EntityDamageSource("player", fresh), 2), "a frozen player takes no attack");
        PlayerUtil.unfreezePlayers(ObjectArrayList.of(target.m_20148_()));
        assertTrue(target.m_6469_(new EntityDamageSource("player", fresh), 2));
        target.f_19797_ = 10;
        assertFalse(target.m_6469_(DamageSource.f_19315_, 2), "a fall in the first 20 ticks");
        target.f_19797_ = 20;
        assertTrue(target.m_6469_(DamageSource.f_19315_, 2));
    }

    @Test
    void theCrewOfAnArmedSeatTakesNoHitsAndDealsNone() {
        IntegratedGame host = TestGame.get();
        ServerPlayer crew = host.joinOtherPlayer("ArmoredCrew");
        ServerPlayer shooter = host.joinOtherPlayer("CrewShooter");
        crew.f_19797_ = shooter.f_19797_ = 21;
        bf.tank.ShermanTank tank = ModEntities.SHERMAN_TANK.get().m_20615_(crew.f_19853_);
        tank.m_6021_(760.5, 65, 500.5);
        crew.f_19853_.m_7967_(tank);
        assertTrue(crew.m_20329_(tank));
        try {
            assertFalse(crew.m_6469_(new EntityDamageSource("player", shooter), 2), "the gunner's seat shields him");
            assertFalse(shooter.m_6469_(new EntityDamageSource("player", crew), 2), "and he fights with the tank only");
        } finally {
            crew.m_8127_();
            tank.m_146870_();
        }
        assertTrue(crew.m_6469_(new EntityDamageSource("player", shooter), 2));
    }
}
