package bf.check;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import client.tick.CheckUtils;
import tracking.BaseLogger;
import app.util.HttpUtils;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.ModList;

public class JarIntegrityCheck implements AntiCheatCheck {
    @Override
    public boolean check(Minecraft minecraft, BaseLogger logger) {
        // The mod loader's file record for mod id "bf" supplies the path, which is turned into a
        // URI so the File points at the jar on disk.
        File file = new File(ModList.get()
                .getModFileById("bf")
                .getFile()
                .getFilePath()
                .toUri());

        try (JarFile jarFile = new JarFile(file)) {
            Manifest manifest = jarFile.getManifest();

            if (manifest == null) {
                logger.log("No manifest found in mod jar!");
                return true;
            }
        } catch (IOException e) {
            // An IOException here is only logged, and execution falls through to the size check,
            // which logs again if the file does not exist.
            logger.log("Failed to locate mod jar file! (Dev Environment?) Skipping.");
        }

        if (file.exists()) {
            try {
                String response = HttpUtils.readString(new URL(System.getProperty("soldafen.releases.url", "http://127.0.0.1:8001/api?type=releases")));

                // A null or empty response skips the comparison and reaches the final return
                // false.
                if (response != null && !response.isEmpty()) {
                    JsonElement object = JsonParser.parseString(response);
                    if (!object.isJsonArray()) return false;

                    // Compare the local jar size with the published asset of this version
                    for (JsonElement element : object.getAsJsonArray()) {
                        String tagVersion = element.getAsJsonObject()
                                .get("tag_name")
                                .getAsString();

                        // Entries are matched on the exact tag string, and the first match decides
                        // the result, so later entries with the same tag are never read.
                        if (tagVersion.equals("0.1.6.2a")) {
                            // Only the first asset of the matching release is read, as an int. For
                            // example, an asset size of 1048576 against a local length of 1048577
                            // logs a mismatch and returns true.
                            int githubFileSize = element.getAsJsonObject()
                                    .get("assets")
                                    .getAsJsonArray().get(0)
                                    .getAsJsonObject()
                                    .get("size")
                                    .getAsInt();

                            logger.log("Comparing file size: (%s / %s)", githubFileSize, file.length());
                            if (githubFileSize != file.length()) {
                                logger.log("Detected wrong size in mod jar '%s'!", file.getName());
                                return true;
                            }

                            return false;
                        }
                    }

                    logger.log("Failed to find release information for version '%s'!", "0.1.6.2a");
                    return false;
                }
            } catch (IOException e) {
                logger.log("Failed to fetch latest GitHub release!");
                e.printStackTrace();
            }
        } else {
            logger.log("Could not locate mod file '%s'", file.getName());
        }

        return false;
    }

    @Override
    public CheckUtils.CheckPhase getPhase() {
        return CheckUtils.CheckPhase.STARTUP;
    }
}
