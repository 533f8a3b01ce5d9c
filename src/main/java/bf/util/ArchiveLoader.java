package bf.util;

import org.jetbrains.annotations.NotNull;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class ArchiveLoader {
    /**
     * Loads the lines of an archive text from the classpath.
     * <p>
     * The method reads the resource "/assets/bf/texts/archives/archive_[id].txt" and adds each
     * line to a list, which is returned. If the resource cannot be found, an empty list is returned.
     *
     * @param id the archive identifier used to build the resource path
     * @return an {@link ObjectList} containing the lines of the archive, or an empty list
     * if the resource is not found; lines read before an I/O error are kept
     */
    public static @NotNull ObjectList<String> loadArchive(@NotNull String id) {
        final ObjectList<String> message = new ObjectArrayList<>();

        // id is inserted as given, so it must match the file suffix exactly: id "3" reads
        // archive_3.txt.
        final String archivePath = "/assets/bf/texts/archives/archive_" + id + ".txt";

        final InputStream stream = ArchiveLoader.class.getResourceAsStream(archivePath);
        if (stream == null) return message;

        // An InputStreamReader without a charset decodes with the platform default charset.
        final BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        String line;

        // Errors are printed, not rethrown, so callers cannot tell a partial read from a complete
        // one.
        try {
            while ((line = reader.readLine()) != null) {
                message.add(line);
            }
        } catch (final IOException e) {
            e.printStackTrace();
        } finally {
            try {
                reader.close();
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }

        return message;
    }
}
