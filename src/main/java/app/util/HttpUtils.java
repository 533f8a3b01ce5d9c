package app.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Plain HTTP GET of a text resource. Only hosts of this machine are asked; the addresses the mod
 * names come from settings that point here.
 */
public final class HttpUtils {
    private static final int TIMEOUT_MILLIS = 5000;

    private HttpUtils() {
    }

    /** The response body as UTF-8 text; an error status or a host elsewhere throws. */
    public static String readString(URL url) throws IOException {
        if (!InetAddress.getByName(url.getHost()).isLoopbackAddress()) {
            throw new IOException("Not a host of this machine: " + url.getHost());
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        try {
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            }
        } finally {
            connection.disconnect();
        }
    }
}
