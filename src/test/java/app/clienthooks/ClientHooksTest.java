package app.clienthooks;

import static org.junit.jupiter.api.Assertions.assertEquals;

import app.clienttick.GunAnimationTicker;

import bf.game.GameHud;
import bf.game.GameManager;

import bf.screenshot.ScreenshotState;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.common.player.PlayerDataCache;

import game.teamdeathmatch.TeamDeathmatchMode;

import host.IntegratedGame;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.GameType;

import org.junit.jupiter.api.Test;

/**
 * The client hooks SoldaFen joins on Forge's client events, reached through the host's events.
 */
class ClientHooksTest {

    @Test
    void playersChatIsHiddenAndJumpsDampedWhileInAGame() {
        IntegratedGame host = TestGame.get();
        LocalPlayer player = host.minecraft.f_91074_;
        host.changeGameType(GameType.SURVIVAL);
        TeamDeathmatchMode game = new TeamDeathmatchMode();
        GameManager.getInstance().setCurrentGame(host.minecraft, game);
        game.join(host.serverPlayer("Tester"), "Allies");
        try {
            int shown = host.minecraft.f_91065_.m_93076_().getMessages().size();
            host.chat("a player's line");
            host.tick();
            assertEquals(shown, host.minecraft.f_91065_.m_93076_().getMessages().size());
            host.server.m_6846_().m_240416_(Component.m_237113_("the game's line"), false);
            host.tick();
            assertEquals(shown + 1, host.minecraft.f_91065_.m_93076_().getMessages().size(), "system lines stay");

            ((GameHud<?>) game.getHud()).reduceHealth(20.0F);
            player.m_20334_(1.0, 0.0, 1.0);
            player.m_6135_();
            assertEquals(0.4, player.m_20184_().f_82479_, 1e-6, "no stamina: the jump keeps 40% of its speed");
        } finally {
            player.m_20256_(net.minecraft.world.phys.Vec3.f_82478_);
            GameManager.getInstance().setCurrentGame(host.minecraft, null);
        }
        int shown = host.minecraft.f_91065_.m_93076_().getMessages().size();
        host.chat("shown");
        host.tick();
        assertEquals(shown + 1, host.minecraft.f_91065_.m_93076_().getMessages().size());
    }

    @Test
    void lyingProneShrinksThePlayerAndHolsteringNarrowsTheView() {
        IntegratedGame host = TestGame.get();
        LocalPlayer player = host.minecraft.f_91074_;
        PlayerDataCache.getPlayerData(player).setProne(true);
        player.m_6210_();
        assertEquals(1.25F, player.m_20206_());
        PlayerDataCache.getPlayerData(player).setProne(false);
        player.m_6210_();

        host.minecraft.render(1.0F);
        float open = host.minecraft.f_91063_.fovModifier;
        GunAnimationTicker.holsterProgress = GunAnimationTicker.previousHolsterProgress = 1.0F;
        host.minecraft.render(1.0F);
        assertEquals(open - 0.15F, host.minecraft.f_91063_.fovModifier, 1e-4);
        GunAnimationTicker.holsterProgress = GunAnimationTicker.previousHolsterProgress = 0.0F;
    }

    @Test
    void requestedScreenshotIsCapturedAndUploaded() throws Exception {
        IntegratedGame host = TestGame.get();
        Path folder = Files.createDirectories(Path.of(SoldaFen.FOLDER_LOCATION, "screenshots"));
        long saved;
        try (Stream<Path> files = Files.list(folder)) {
            saved = files.count();
        }
        ScreenshotState.state = ScreenshotState.REQUESTED;
        host.tick();
        assertEquals(ScreenshotState.CAPTURE, ScreenshotState.state, "one frame passes first");
        host.tick();
        host.tick();
        assertEquals(ScreenshotState.IDLE, ScreenshotState.state);
        try (Stream<Path> files = Files.list(folder)) {
            assertEquals(saved + 1, files.count());
        }
    }
}
