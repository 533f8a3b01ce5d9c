// Stand-in for the mod's update host: plain HTTP on loopback port 8001 (the port the mod's update check names) answering /api?type=version with the version it is given.
package host;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class UpdateServer {
    public static final int PORT = 8001;
    /** The setting naming the version the host publishes at start. */
    public static final String VERSION_SETTING = "bf.update.version";

    private final HttpServer server;
    private volatile String version = System.getProperty(VERSION_SETTING, "0.1.6.2a");

    private UpdateServer(HttpServer server) {
        this.server = server;
        server.createContext("/api", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            byte[] body = "type=version".equals(query) ? version.getBytes(StandardCharsets.UTF_8) : null;
            exchange.sendResponseHeaders(body != null ? 200 : 404, body != null ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    /** Listens on loopback; null (the update check then fails as the mod handles it) when the port is taken. */
    public static UpdateServer start() {
        try {
            return new UpdateServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0));
        } catch (IOException e) {
            System.err.println("Update host stand-in could not listen on port " + PORT + ": " + e.getMessage());
            return null;
        }
    }

    /** Publishes another version. */
    public void setVersion(String version) {
        this.version = version;
    }

    public void stop() {
        server.stop(0);
    }
}
