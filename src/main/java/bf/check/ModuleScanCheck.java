/*
 * On Windows, every SCAN_INTERVAL calls this check starts a background thread that lists the DLL
 * modules loaded by running processes through "tasklist /M". A hit is flagged when the names found
 * include every module of a known bundle or share any name with bannedModules. A hit is kept in
 * the volatile detected flag, which check returns on every call and never clears, so once set it
 * stays true for the life of the instance. The scanning flag stops a second thread from starting
 * while one is still running. loadedModules holds the previous list so that an unchanged module
 * list skips re-evaluation.
 */
package bf.check;

import client.tick.CheckUtils;
import bf.bundle.CheatBundle;
import tracking.BaseLogger;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Locale;

import net.minecraft.client.Minecraft;

import org.apache.commons.io.IOUtils;

public final class ModuleScanCheck implements AntiCheatCheck {
    private static final int SCAN_INTERVAL = 200;
    private static final ObjectList<String> bannedModules = new ObjectArrayList<>();
    private static final ObjectList<CheatBundle> bundles = new ObjectArrayList<>();
    private final ObjectList<String> loadedModules = new ObjectArrayList<>();
    /**
     * This counter drops once per call, and because the decrement comes after the test, the first
     * scan starts on call 201.
     */
    private int countdown = SCAN_INTERVAL;
    private volatile boolean detected = false;
    private volatile boolean scanning = false;

    static {
        // Cheat Engine
        bundles.add(new CheatBundle("Cheat Engine")
                .withModule("Cabinet.dll")
                .withModule("deviceaccess.dll")
        );
    }

    @Override
    public boolean check(Minecraft minecraft, BaseLogger logger) {
        if (countdown-- <= 0) {
            countdown = SCAN_INTERVAL;

            // On other systems the countdown still resets, but no scan ever runs.
            if (CheckUtils.getOperatingSystem().equals(CheckUtils.OperatingSystem.WINDOWS) && !this.scanning) {
                this.scanning = true;

                new Thread(() -> {
                    try {
                        String output;
                        try (InputStream in = Runtime.getRuntime().exec("tasklist /M").getInputStream()) {
                            output = IOUtils.toString(in, StandardCharsets.UTF_8);
                        }
                        ObjectList<String> foundModules = new ObjectArrayList<>();

                        // Splitting on whitespace and commas only keeps a token when it ends with
                        // .dll, in any case.
                        for (String s : output.split("[\\s,]+")) {
                            if (s.toLowerCase(Locale.ROOT).endsWith(".dll")) {
                                foundModules.add(s);
                            }
                        }

                        // Only re-evaluate when the loaded module list has changed
                        if (foundModules.size() == this.loadedModules.size() && this.loadedModules.containsAll(foundModules)) {
                            this.scanning = false;
                            return;
                        }

                        for (CheatBundle b : bundles) {
                            // A bundle matches only when every one of its module names appears,
                            // compared case-sensitively with the tokens as they came out. With a
                            // two-module bundle, both names must be present; one alone logs
                            // nothing.
                            if (foundModules.containsAll(b.getModules())) {
                                logger.log("Detected illegal process bundle %s", b.getName());
                                detected = true;
                            }
                        }

                        // The stored list is replaced only after the bundle checks, so the next
                        // scan compares against this one.
                        this.loadedModules.clear();
                        this.loadedModules.addAll(foundModules);

                        if (!Collections.disjoint(loadedModules, bannedModules)) {
                            this.detected = true;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A failure to run or read tasklist counts as a detection.
                        this.detected = true;
                    }

                    // This clears the guard so that the next expiry of the countdown can start a
                    // new scan.
                    this.scanning = false;
                }).start();
            }
        }

        return detected;
    }

    @Override
    public CheckUtils.CheckPhase getPhase() {
        return CheckUtils.CheckPhase.ALL;
    }
}
