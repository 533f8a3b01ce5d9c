package bf.check;

import client.tick.CheckUtils;

import net.minecraft.client.Minecraft;

import tracking.BaseLogger;

/**
 * One anti-cheat check run by the client manager in its phase.
 */
public interface AntiCheatCheck {

    /** True when the check found something; the finding is logged through the logger. */
    boolean check(Minecraft minecraft, BaseLogger logger);

    /** When the check runs: once at startup, on every client tick, or both. */
    CheckUtils.CheckPhase getPhase();
}
