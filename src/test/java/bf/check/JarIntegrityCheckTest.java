package bf.check;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvovia.soldafen.TestGame;

import host.IntegratedGame;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import tracking.BaseLogger;

/** The jar check where the releases cannot be fetched: it logs why and passes. */
class JarIntegrityCheckTest {

    @Test
    void unreachableReleasesAreLoggedAndPass() throws Exception {
        IntegratedGame game = TestGame.get();
        List<String> logged = new ArrayList<>();
        BaseLogger logger = new BaseLogger() {
            @Override
            public void log(String format, Object... params) {
                logged.add(String.format(format, params));
            }
        };
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        String kept = System.getProperty("soldafen.releases.url");
        System.setProperty("soldafen.releases.url", "http://127.0.0.1:" + closed + "/api?type=releases");
        try {
            assertFalse(new JarIntegrityCheck().check(game.minecraft, logger));
            assertTrue(logged.contains("Failed to fetch latest GitHub release!"), logged.toString());
        } finally {
            if (kept == null) System.clearProperty("soldafen.releases.url"); else System.setProperty("soldafen.releases.url", kept);
        }
    }
}
