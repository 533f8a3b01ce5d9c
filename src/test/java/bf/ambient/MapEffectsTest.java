package bf.ambient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bf.camera.CameraMath;

import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.common.registry.ModSounds;

import host.IntegratedGame;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractSoundInstance;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class MapEffectsTest {

    @Test
    void ambientSoundPlaysOnItsIntervalOnlyWithinReach() {
        IntegratedGame game = TestGame.get();
        Minecraft mc = game.minecraft;
        Vec3 at = mc.f_91074_.m_20182_();
        AmbientSound near = new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_ALARM_0, at.m_82520_(5, 0, 0), 3);
        // Volume 1 reaches 16 blocks; volume 4 reaches 64.
        AmbientSound far = new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_ALARM_0, at.m_82520_(40, 0, 0), 3);
        AmbientSound loud = new AmbientSound(ModSounds.SOUND_AMBIENT_LSP_ALARM_0, at.m_82520_(40, 0, 0), 3).setRange(4.0f).setDelay(2);
        int before = game.soundEngine.getPlayed().size();
        for (int i = 0; i < 3; i++) {
            near.tick(mc, new Random());
            far.tick(mc, new Random());
            loud.tick(mc, new Random());
        }
        assertEquals(before + 1, game.soundEngine.getPlayed().size());
        for (int i = 0; i < 2; i++) {
            loud.tick(mc, new Random());
        }
        assertEquals(before + 2, game.soundEngine.getPlayed().size());
    }

    @Test
    void flakBurstsAlongTheGunsAim() {
        IntegratedGame game = TestGame.get();
        Vec3 gun = new Vec3(100, 10, 100);
        // Pitch -90 aims straight up; the burst's bang is played where the shell bursts.
        FlakEmitter flak = new FlakEmitter(gun, 2, 0.0f, -90.0f);
        int before = game.soundEngine.getPlayed().size();
        flak.tick(game.minecraft, new Random());
        assertEquals(before, game.soundEngine.getPlayed().size());
        flak.tick(game.minecraft, new Random());
        AbstractSoundInstance bang = (AbstractSoundInstance) game.soundEngine.getPlayed().get(before);
        assertTrue(bang.m_7780_() >= 50 && bang.m_7780_() <= 90 && Math.abs(bang.m_7772_() - 100) < 1e-6);
    }

    @Test
    void cameraTurnsTheShortWayRound() {
        assertEquals(180.0, CameraMath.interpolateRotation(170, -170, 0.5), 1e-9);
        assertEquals(-90.0, CameraMath.interpolateRotation(0, 270, 1.0), 1e-9);
    }

    @Test
    void underTheOpenSkyTheMapsWindLoopFadesInAndItsIndoorLoopStaysSilent() {
        IntegratedGame host = TestGame.get();
        bf.game.GameManager manager = bf.game.GameManager.getInstance();
        bf.game.GameSession<?, ?, ?, ?> game = manager.createGame("tdm");
        game.setMapName("Donner");
        manager.setCurrentGame(host.minecraft, game);
        try {
            for (int i = 0; i < 20; i++) host.tick();
            app.maps.MapDefinition map = game.getMapDefinition();
            java.util.function.Function<net.minecraft.sounds.SoundEvent, Float> volume = sound -> host.soundEngine.getPlayed().stream()
                .filter(s -> s instanceof bf.sound.PlayerFollowSound && host.soundEngine.m_120305_(s) && s.m_7904_().equals(sound.m_11660_())).findFirst().orElseThrow().m_7769_();
            assertTrue(volume.apply(map.windSound.get()) > 0.1F);
            assertEquals(0.0F, volume.apply(map.ambientSound.get()));
        } finally {
            manager.setCurrentGame(host.minecraft, null);
        }
    }
}
