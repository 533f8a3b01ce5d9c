package bf.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.common.registry.ModSounds;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

import soldafen.event.EventSpawner;

class FlakEventTest {

    @Test
    void flakEventIsHeardByThePlayersOfTheGame() {
        ServerPlayer player = TestGame.get().serverPlayer("Tester");
        game.teamdeathmatch.TeamDeathmatchMode duel = new game.teamdeathmatch.TeamDeathmatchMode();
        duel.getGameMode().addPlayer(player.m_20148_());
        Level level = player.f_19853_;
        int before = level.getPlayedSounds().size();

        EventSpawner.FLAK_EVENT.trigger(duel, RandomSource.m_216327_());

        int bursts = level.getPlayedSounds().size() - before;
        assertTrue(bursts >= 1 && bursts <= 3);
        assertEquals(ModSounds.SOUND_AMBIENT_EXPLOSION_ARTILLERY_AMBIENCE_DISTANT.get(), level.getPlayedSounds().get(before).sound());
        assertTrue(EventSpawner.FLAK_EVENT.isRepeatable());
    }
}
