// Stand-in for the web server that serves the news, events and rules texts: plain HTTP on loopback, files from a folder.
package host;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public final class TextServer {
    private final HttpServer server;

    private TextServer(HttpServer server) {
        this.server = server;
    }

    /**
     * Serves {@code root/<path>} for GET {@code /<path>} (404 when absent) on a free loopback port and
     * points the setting {@code bf.texts.url} at it, unless that setting is already given.
     */
    public static TextServer start(Path root) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        Path base = root.toAbsolutePath().normalize();
        server.createContext("/", exchange -> {
            Path file = base.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            boolean found = file.startsWith(base) && Files.isRegularFile(file);
            byte[] body = found ? Files.readAllBytes(file) : new byte[0];
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.setExecutor(null);
        server.start();
        if (System.getProperty("bf.texts.url") == null) {
            System.setProperty("bf.texts.url", "http://127.0.0.1:" + server.getAddress().getPort());
        }
        return new TextServer(server);
    }

    public void stop() {
        server.stop(0);
    }
}
