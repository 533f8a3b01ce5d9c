/*
 * Every 81st call, this check runs the platform's process-listing command and reads its output
 * line by line. That is tasklist from the Windows system directory, or ps on macOS, Linux and
 * Solaris. It returns true as soon as a lower-cased line contains any entry of cheatProcessNames.
 * Errors while launching or reading are printed and count as no detection. The spawned Process is
 * kept in scanProcess across calls.
 */
package bf.check;

import client.tick.CheckUtils;
import tracking.BaseLogger;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;

import net.minecraft.client.Minecraft;

public final class ProcessScanCheck implements AntiCheatCheck {
    private final String windirKey = "windir";
    private final String system32Dir = "system32";
    private final String tasklistCommand = "tasklist";
    private final String[] cheatProcessNames = {"cheatengine", "cheat-engine", "cheat_engine"};

    private Process scanProcess;
    private int tickCounter = 0;

    @Override
    public boolean check(Minecraft minecraft, BaseLogger logger) {
        // The counter runs from 0 to 79 with no scan; on the call where it reads 80 it resets to 0
        // and a scan runs.
        if (tickCounter++ < 80) {
            return false;
        } else tickCounter = 0;

        CheckUtils.OperatingSystem os = CheckUtils.getOperatingSystem();

        switch (os) {
            case WINDOWS: {
                try {
                    // The executable path is built as the windir environment value followed by
                    // \system32\tasklist.exe.
                    this.scanProcess = Runtime.getRuntime().exec(
                            System.getenv(this.windirKey) +
                                    "\\" +
                                    this.system32Dir +
                                    "\\" +
                                    this.tasklistCommand +
                                    ".exe"
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } break;
            case MAC: {
                try {
                    this.scanProcess = Runtime.getRuntime().exec("/bin/ps x");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } break;
            case LINUX: {
                try {
                    this.scanProcess = Runtime.getRuntime().exec("/usr/bin/ps x");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } break;
            case SOLARIS: {
                try {
                    this.scanProcess = Runtime.getRuntime().exec("/usr/ucb/ps auxww");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // If the system matched no case, or the first launch failed, scanProcess is still null and
        // the scan is skipped. A later failed launch keeps the earlier Process in place.
        if (this.scanProcess != null) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(this.scanProcess
                        .getInputStream()))) {
                String s;

                while ((s = reader.readLine()) != null) {
                    // Lower-casing with Locale.ROOT makes the match case-insensitive, and a
                    // substring test means a name anywhere on the line counts, including in
                    // command arguments shown by ps.
                    s = s.toLowerCase(Locale.ROOT);

                    for (String cheatProcessName : this.cheatProcessNames) {
                        if (s.contains(cheatProcessName)) {
                            logger.log("Detected illegal process '%s'", cheatProcessName);
                            // Returning here ends the scan at the first hit, and the
                            // try-with-resources block closes the reader on the way out.
                            return true;
                        }
                    }
                }

                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    @Override
    public CheckUtils.CheckPhase getPhase() {
        return CheckUtils.CheckPhase.ALL;
    }
}
