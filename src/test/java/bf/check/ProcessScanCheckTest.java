package bf.check;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvovia.soldafen.TestGame;

import host.IntegratedGame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import tracking.BaseLogger;

/**
 * The process scan among the anti-cheat checks the client hub runs: a running process with a listed
 * name is found on the scan (every 81st call) and logged.
 */
class ProcessScanCheckTest {

    @Test
    void listedProcessIsDetected() throws Exception {
        IntegratedGame game = TestGame.get();
        List<String> logged = new ArrayList<>();
        BaseLogger logger = new BaseLogger() {
            @Override
            public void log(String format, Object... params) {
                logged.add(String.format(format, params));
            }
        };
        ProcessScanCheck check = new ProcessScanCheck();
        for (int i = 0; i < 81; i++) {
            assertFalse(check.check(game.minecraft, logger));
        }
        Process cheat = new ProcessBuilder("bash", "-c", "exec -a cheatengine-x64 sleep 30").start();
        try {
            Thread.sleep(200);
            for (int i = 0; i < 80; i++) {
                assertFalse(check.check(game.minecraft, logger));
            }
            assertTrue(check.check(game.minecraft, logger));
            assertTrue(logged.contains("Detected illegal process 'cheatengine'"));
        } finally {
            cheat.destroy();
        }
    }
}
