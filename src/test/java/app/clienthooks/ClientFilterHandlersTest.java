package app.clienthooks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvovia.soldafen.TestGame;

import host.IntegratedGame;

import net.minecraft.client.gui.components.toasts.SystemToast;
import net.minecraft.client.resources.sounds.AbstractSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.GameType;

import org.junit.jupiter.api.Test;

/**
 * The client hooks that SoldaFen registers at client setup, reached through the host's events.
 */
class ClientFilterHandlersTest {

    private static final class Sound extends AbstractSoundInstance {
        Sound(String location, SoundSource source) {
            super(new ResourceLocation(location), source, RandomSource.m_216327_());
        }
    }

    @Test
    void unsecureServerToastIsDroppedOthersShown() {
        IntegratedGame game = TestGame.get();
        int before = game.minecraft.m_91300_().getShown().size();
        game.minecraft.m_91300_().m_94922_(new SystemToast(Component.m_237113_("CHAT MESSAGES CAN'T BE VERIFIED"), Component.m_237113_("x")));
        assertEquals(before, game.minecraft.m_91300_().getShown().size());
        game.minecraft.m_91300_().m_94922_(new SystemToast(Component.m_237113_("Saved"), Component.m_237113_("x")));
        assertEquals(before + 1, game.minecraft.m_91300_().getShown().size());
    }

    @Test
    void foreignMusicStopsAndStepSoundsAreQuietened() {
        IntegratedGame game = TestGame.get();
        Sound music = new Sound("minecraft:music.game", SoundSource.MUSIC);
        game.soundEngine.m_120312_(music);
        assertFalse(game.soundEngine.m_120305_(music));

        Sound modMusic = new Sound("bf:music.menu", SoundSource.MUSIC);
        game.soundEngine.m_120312_(modMusic);
        assertTrue(game.soundEngine.m_120305_(modMusic));

        Sound step = new Sound("minecraft:block.stone.step", SoundSource.PLAYERS);
        game.soundEngine.m_120312_(step);
        assertEquals(0.3F, step.m_7769_());
        assertTrue(game.soundEngine.m_120305_(step));

        Sound explosion = new Sound("minecraft:entity.generic.explode", SoundSource.BLOCKS);
        game.soundEngine.m_120312_(explosion);
        assertFalse(game.soundEngine.m_120305_(explosion));
    }

    @Test
    void ownGameTypeChangeReloadsTheRenderer() {
        IntegratedGame game = TestGame.get();
        int reloads = game.minecraft.f_91060_.getReloads();
        game.changeGameType(GameType.CREATIVE);
        assertEquals(reloads + 1, game.minecraft.f_91060_.getReloads());
        game.changeGameType(GameType.SURVIVAL);
    }
}
