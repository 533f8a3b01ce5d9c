package app.combat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bf.entity.DeployableEntity;

import bf.network.InteractPacket;
import bf.network.NetworkHandler;

import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import com.cyvovia.soldafen.common.registry.ModEntities;
import com.cyvovia.soldafen.common.registry.ModItems;

import host.IntegratedGame;

import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class GunHitTest {

    @Test
    void theClientsHitDealsTheGunsHeadshotDamageLessTheWallbang() {
        IntegratedGame host = TestGame.get();
        ServerPlayer shooter = host.serverPlayer("Tester");
        ServerPlayer target = host.joinOtherPlayer("Target");
        shooter.f_19797_ = 21;
        shooter.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.gun_colt.get()));
        target.m_6021_(shooter.m_20185_() + 5, shooter.m_20186_(), shooter.m_20189_());
        // A hit timed a second ago is out of the latency window and does nothing.
        NetworkHandler.sendToServer(new InteractPacket(target.m_19879_(), true, 50, target.m_20182_(), System.currentTimeMillis() - 1000, Direction.UP));
        host.tick();
        assertEquals(20F, target.m_21223_());
        // A headshot through 50% of wall: the colt's 8 headshot damage halved.
        NetworkHandler.sendToServer(new InteractPacket(target.m_19879_(), true, 50, target.m_20182_(), System.currentTimeMillis(), Direction.UP));
        host.tick();
        assertEquals(16F, target.m_21223_());
        assertEquals(4F, PlayerDataCache.getPlayerData(target).getDamageByAttacker().get(shooter.m_20148_()));
    }

    @Test
    void aShotGrenadeGoesOffAndAGunKillIsToldWithTheGunsName() {
        IntegratedGame host = TestGame.get();
        ServerPlayer shooter = host.serverPlayer("Tester");
        ServerPlayer victim = host.joinOtherPlayer("GunVictim");
        shooter.f_19797_ = 21;
        ItemStack colt = new ItemStack(ModItems.gun_colt.get());
        shooter.m_21008_(InteractionHand.MAIN_HAND, colt);
        victim.m_6021_(shooter.m_20185_() + 5, shooter.m_20186_(), shooter.m_20189_());
        DeployableEntity smoke = ModEntities.SMOKE_GRENADE_ENTITY.get().m_20615_(shooter.m_9236_());
        smoke.m_6034_(shooter.m_20185_() - 20, shooter.m_20186_(), shooter.m_20189_());
        shooter.m_9236_().m_7967_(smoke);
        NetworkHandler.sendToServer(new InteractPacket(smoke.m_19879_(), false, 0, smoke.m_20182_(), System.currentTimeMillis(), Direction.UP));
        victim.m_21153_(1F);
        NetworkHandler.sendToServer(new InteractPacket(victim.m_19879_(), true, 0, victim.m_20182_(), System.currentTimeMillis(), Direction.UP));
        host.tick();
        assertTrue(smoke.hasExploded());
        var messages = host.minecraft.f_91065_.m_93076_().getMessages();
        MutableComponent death = (MutableComponent) messages.get(messages.size() - 1);
        assertEquals("death.attack.weapon_firearm.headshot", death.getKey());
        assertEquals("item.bf.gun_colt", ((Component) death.getArgs()[2]).getString(), "the gun by its registry name");
        host.leave(victim);
    }

    @Test
    void anotherPlayersHeadshotOnMeShowsItsEffectOnMyClient() {
        IntegratedGame host = TestGame.get();
        ServerPlayer me = host.serverPlayer("Tester");
        ServerPlayer shooter = host.joinOtherPlayer("Sniper");
        shooter.f_19797_ = 21;
        shooter.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.gun_colt.get()));
        shooter.f_8906_.m_7423_((net.minecraft.network.protocol.game.ServerboundCustomPayloadPacket) NetworkHandler.CHANNEL.toVanillaPacket(
            new InteractPacket(me.m_19879_(), true, 0, me.m_20182_(), System.currentTimeMillis(), Direction.UP), net.minecraftforge.network.NetworkDirection.PLAY_TO_SERVER));
        host.leave(shooter);
        me.m_21153_(me.m_21233_());
        assertTrue(host.minecraft.f_91073_.getPlayedSounds().stream().anyMatch(heard -> heard.pitch() == 1.5F
            && heard.sound() == com.cyvovia.soldafen.common.registry.ModSounds.SOUND_MISC_GORE.get()));
    }
}
