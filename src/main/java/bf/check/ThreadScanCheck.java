/*
 * During the runtime phase, this check walks every live thread and reports a hit when the
 * canonical name of the thread's class starts with none of the allowed prefixes. Thread classes
 * whose canonical name is null, such as anonymous or local classes, are skipped.
 */
package bf.check;

import com.cyvovia.soldafen.SoldaFen;

import client.tick.CheckUtils;
import tracking.BaseLogger;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;

public final class ThreadScanCheck implements AntiCheatCheck {
    /**
     * Each prefix is a plain string start, not a package boundary. The last two entries are the
     * packages of SoldaFen and CheckUtils, built by removing the simple name from the canonical
     * name, which leaves a trailing dot.
     */
    private static final ObjectList<String> allowedThreadPrefixes = Util.m_137469_(new ObjectArrayList<>(), list -> {
       list.add("null");
       list.add("java.lang");
       list.add("java.util");
       list.add("jdk.internal.misc");
       list.add("io.netty");
       list.add("sun.security");
       list.add("sun.net.dns");
       list.add("net.minecraft");
       list.add("com.electronwill");
       list.add("com.cyvovia.bflib");

        list.add(SoldaFen.class.getCanonicalName().replace(SoldaFen.class.getSimpleName(), ""));
        list.add(CheckUtils.class.getCanonicalName().replace(CheckUtils.class.getSimpleName(), ""));
    });

    @Override
    public boolean check(Minecraft minecraft, BaseLogger logger) {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getClass().getCanonicalName() == null) continue;

            // For example, a thread class under net.minecraft passes on the "net.minecraft"
            // prefix. The method returns at the first thread that matches no prefix, so only that
            // one thread is logged.
            if (allowedThreadPrefixes.stream().noneMatch(p -> t.getClass().getCanonicalName().startsWith(p))) {
                logger.log("Illegal thread %s detected!", t.getClass().getCanonicalName());
                return true;
            }
        }

        return false;
    }

    @Override
    public CheckUtils.CheckPhase getPhase() {
        return CheckUtils.CheckPhase.RUNTIME;
    }
}
