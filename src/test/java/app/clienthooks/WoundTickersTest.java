package app.clienthooks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.clienttick.HealthDamageTracker;

import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.common.registry.ModSounds;

import host.IntegratedGame;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.SoundInstance;

import org.junit.jupiter.api.Test;

/** The client tickers on a wound: the damage fade rises with the lost health, and at 5 health or less the heartbeat sounds, louder the lower. */
class WoundTickersTest {

    @Test
    void aWoundedPlayerHearsTheHeartbeatAndTheScreenFades() {
        IntegratedGame host = TestGame.get();
        LocalPlayer player = host.minecraft.f_91074_;
        player.m_21153_(20.0F);
        host.tick();
        host.tick();
        int played = host.soundEngine.getPlayed().size();
        try {
            player.m_21153_(4.0F);
            for (int i = 0; i < 17; i++) host.tick();
            assertTrue(HealthDamageTracker.damageFade > 0.7F, "16 health lost: the fade capped at 0.8, then fading");
            SoundInstance beat = host.soundEngine.getPlayed().subList(played, host.soundEngine.getPlayed().size()).stream()
                    .filter(sound -> sound.m_7904_().equals(ModSounds.SOUND_MISC_HEARTBEAT.get().m_11660_())).findFirst().orElseThrow();
            assertEquals(0.4F, beat.m_7769_(), 1e-6, "(1 - 4/20) / 2");
        } finally {
            player.m_21153_(20.0F);
        }
    }
}
