package app.game.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bf.entity.NextbotEntity;
import bf.game.GameManager;
import bf.game.GameSession;
import bf.game.GameState;
import bf.game.PlayerUtil;
import bf.network.CommandPacket;
import bf.network.NetworkHandler;
import bf.randomat.event.MelonCannonRandomat;
import bf.randomat.event.NextbotRandomat;
import bf.randomat.event.RandomExplodeRandomat;
import bf.randomat.event.Randomat;
import bf.randomat.event.SpeedRandomat;
import bf.randomat.event.TraitorFartRandomat;

import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.common.registry.ModItems;
import com.cyvovia.soldafen.common.registry.ModSounds;

import host.IntegratedGame;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class RandomatAndShopTest {
    private final IntegratedGame host = TestGame.get();
    private final Game game = (Game) GameManager.getInstance().createGame("ttt");

    private void startRound(String... names) {
        this.game.setName("randomat");
        GameManager.getInstance().games.put("randomat", this.game);
        for (String name : names) {
            ServerPlayer player = this.host.serverPlayer(name) != null ? this.host.serverPlayer(name) : this.host.joinOtherPlayer(name);
            player.m_21153_(player.m_21233_());
            assertTrue(this.game.join(player));
        }
        for (int i = 0; i < (1 + 17) * GameSession.TICKS_PER_STEP; i++) this.host.tick();
        assertEquals(GameState.GAME, this.game.getState());
    }

    @AfterEach
    void leave() {
        this.game.stop();
        GameManager.getInstance().games.remove("randomat");
    }

    @Test
    void aRoundStartsARandomatAndTheNextbotHuntsUntilTheRoundEnds() {
        this.startRound("Rhea", "Rolf", "Ruth");
        assertNotNull(this.game.getListener().getRandomat(), "the round started an event");
        ServerPlayer starter = this.host.serverPlayer("Rhea");
        starter.m_6021_(20, 64, 20);
        while (!(this.game.getListener().startRandomat(starter, starter.f_19853_, this.game.getGameMode().getPlayers()) instanceof NextbotRandomat)) {
        }
        for (int i = 0; i < 402; i++) this.host.tick();
        NextbotEntity bot = (NextbotEntity) java.util.stream.StreamSupport.stream(this.host.server.m_129783_().getEntities().spliterator(), false).filter(e -> e instanceof NextbotEntity).findFirst().orElseThrow();
        for (int i = 0; i < 5; i++) this.host.tick();
        assertFalse(this.game.getTttPlayer(starter.m_20148_()).isAlive(), "caught where it appeared");
        this.game.stop();
        assertTrue(bot.m_213877_(), "gone with its round");
    }

    @Test
    void eachRandomatHasItsEffectInTheRound() {
        this.startRound("Ulf", "Uma", "Udo");
        ObjectList<UUID> players = this.game.getGameMode().getPlayers();
        ServerPlayer ulf = this.host.serverPlayer("Ulf");
        Level level = ulf.f_19853_;
        Randomat speed = new SpeedRandomat();
        speed.onStart(this.game, ulf, level, players);
        assertNotNull(ulf.m_21124_(MobEffects.f_19596_));
        speed.onEnd(this.game, level, players);
        assertNull(ulf.m_21124_(MobEffects.f_19596_));

        this.host.serverPlayer("Udo").m_21008_(net.minecraft.world.InteractionHand.MAIN_HAND, net.minecraft.world.item.ItemStack.f_41583_);
        new MelonCannonRandomat().onStart(this.game, ulf, level, players);
        assertSame(ModItems.gun_melon_cannon.get(), this.host.serverPlayer("Udo").m_21205_().m_41720_());

        Randomat fart = new TraitorFartRandomat();
        level.getPlayedSounds().clear();
        for (int i = 0; i < 11; i++) fart.onTick(this.game, level, players);
        assertTrue(level.getPlayedSounds().stream().anyMatch(s -> s.sound() == ModSounds.SOUND_MATCH_GAMEMODE_TTT_RANDOMAT_FART.get()));

        Randomat explode = new RandomExplodeRandomat();
        for (int i = 0; i < 601; i++) explode.onTick(this.game, level, players);
        assertEquals(2, players.stream().filter(id -> this.game.getTttPlayer(id).isAlive()).count(), "one blown up after 601 ticks");
    }

    @Test
    void onlyATraitorOrDetectiveWithCreditsBuysEquipment() {
        this.startRound("Tester", "Sven", "Sara");
        ServerPlayer me = this.host.serverPlayer("Tester");
        me.m_150109_().m_6211_(); // nothing left from other tests' rounds
        while (this.game.getTttPlayer(me.m_20148_()).getRole() != Role.INNOCENT) this.game.dealRoles(this.game.getGameMode().getPlayers());
        NetworkHandler.sendToServer(new CommandPacket("Frag Grenade"));
        this.host.tick();
        assertFalse(me.m_150109_().f_35974_.stream().anyMatch(s -> s.m_41720_() == ModItems.grenade_frag_mk2.get()), "innocents have no shop");

        while (this.game.getTttPlayer(me.m_20148_()).getRole() != Role.TRAITOR) this.game.dealRoles(this.game.getGameMode().getPlayers());
        NetworkHandler.sendToServer(new CommandPacket("Melon Cannon"));
        NetworkHandler.sendToServer(new CommandPacket("Frag Grenade"));
        this.host.tick();
        assertEquals(1, me.m_150109_().f_35974_.stream().filter(s -> s.m_41720_() == ModItems.grenade_frag_mk2.get()).count());
        assertFalse(me.m_150109_().f_35974_.stream().anyMatch(s -> s.m_41720_() == ModItems.gun_melon_cannon.get()), "4 credits, 2 held");
        assertEquals(TttPlayer.START_CREDITS - 1, this.game.getTttPlayer(me.m_20148_()).getCredits());
    }
}
