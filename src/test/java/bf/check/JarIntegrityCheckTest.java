package bf.check;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvovia.soldafen.TestGame;

import com.sun.net.httpserver.HttpServer;

import host.IntegratedGame;

import java.net.InetSocketAddress;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import tracking.BaseLogger;

/** The jar check: where the releases cannot be fetched it logs why and passes; a release of another size is found. */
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

    @Test
    void aReleaseListWhoseAssetSizeDiffersIsDetected() throws Exception {
        List<String> logged = new ArrayList<>();
        BaseLogger logger = new BaseLogger() {
            @Override
            public void log(String format, Object... params) {
                logged.add(String.format(format, params));
            }
        };
        byte[] body = "[{\"tag_name\":\"0.1.6.2a\",\"assets\":[{\"size\":-1}]}]".getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String kept = System.getProperty("soldafen.releases.url");
        System.setProperty("soldafen.releases.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/api?type=releases");
        try {
            assertTrue(new JarIntegrityCheck().check(TestGame.get().minecraft, logger));
            assertTrue(logged.stream().anyMatch(line -> line.startsWith("Detected wrong size in mod jar")), logged.toString());
        } finally {
            server.stop(0);
            if (kept == null) System.clearProperty("soldafen.releases.url"); else System.setProperty("soldafen.releases.url", kept);
        }
    }
}
