package bf.util;

import com.cyvovia.bflib.cloud.util.JSONUtils;
import com.google.common.util.concurrent.RateLimiter;
import com.google.gson.JsonObject;

import org.jetbrains.annotations.NotNull;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

public final class RemoteTexts {
    /**
     * Allows about three fetchLines calls per second across the whole client; fetchJson is not
     * limited.
     */
    public static final RateLimiter FETCH_LIMITER = RateLimiter.create(3.0);
    // The setting bf.texts.url points the texts at a server on this machine (the host's text server).
    public static final String BASE_URL = System.getProperty("bf.texts.url", "http://127.0.0.1:8091");
    public static final URL NEWS_URL;
    public static final URL EVENTS_URL;
    public static final URL RULES_URL;

    static {
        // A malformed URL here makes class initialisation fail, so every later use of RemoteTexts
        // would throw.
        try {
            // Initialize the URLs to point to the corresponding text files.
            NEWS_URL = new URL(BASE_URL + "/texts/news.txt");
            EVENTS_URL = new URL(BASE_URL + "/texts/events.txt");
            RULES_URL = new URL(BASE_URL + "/texts/rules.txt");
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Fetches the lines from the given URL.
     *
     * @return an ObjectArrayList containing the lines, empty if the rate limit was hit
     * @throws IOException if an I/O error occurs
     */
    public static ObjectList<String> fetchLines(URL url) throws IOException {
        final ObjectList<String> lines = new ObjectArrayList<>();

        // tryAcquire does not wait. A call over the limit returns an empty list at once, which
        // looks the same as an empty file.
        if (RemoteTexts.FETCH_LIMITER.tryAcquire()) {
            final URLConnection connection = url.openConnection();

            // url must be HTTP or HTTPS, because openHttpStream casts the connection. Connection
            // failures arrive as RuntimeException, so the declared IOException only comes from
            // reading lines.
            final InputStreamReader streamReader = new InputStreamReader(openHttpStream(connection.getURL()));
            final BufferedReader bufferedReader = new BufferedReader(streamReader);

            try {
                String line = bufferedReader.readLine();

                while (line != null) {
                    lines.add(line);
                    line = bufferedReader.readLine();
                }
            } finally {
                // Close resources
                streamReader.close();
                bufferedReader.close();
            }
        }

        return lines;
    }

    /**
     * Fetch JSON of a given URL.
     *
     * @param url URL to get JSON of.
     * @return JSON Object.
     */
    public static JsonObject fetchJson(URL url) throws IOException {
        // The \A delimiter makes next() return the whole body as one token; an empty body throws
        // NoSuchElementException.
        try (Scanner scanner = new Scanner(url.openStream(), StandardCharsets.UTF_8)) {
            final String jsonText = scanner.useDelimiter("\\A").next();
            return JSONUtils.fromJson(jsonText);
        }
    }

    /**
     * Opens an input stream from the URL.
     *
     * @param url the URL
     * @return an InputStream from the URL's connection
     */
    private static @NotNull InputStream openHttpStream(URL url) {
        try {
            final URLConnection connection = url.openConnection();

            // Throws ClassCastException for any connection that is not HTTP.
            final HttpURLConnection httpConnection = (HttpURLConnection) connection;
            // Must be set before getInputStream, since request properties cannot be added once the
            // connection is open.
            httpConnection.addRequestProperty("User-Agent", "Mozilla/4.0");
            return connection.getInputStream();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
