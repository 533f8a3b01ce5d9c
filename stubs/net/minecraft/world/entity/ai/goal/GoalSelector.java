// Stand-in for Minecraft's goal selector: each tick stops goals that may not go on, starts those that may (lower priority number first, one per flag), ticks the running ones.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;

public class GoalSelector {
    private final List<Entry> goals = new ArrayList<>();

    /** addGoal */
    public void m_25352_(int priority, Goal goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(e -> e.priority));
    }

    /** tick */
    public void m_25373_() {
        for (Entry e : goals) {
            if (e.running && !e.goal.m_8045_()) {
                e.running = false;
                e.goal.m_8041_();
            }
        }
        EnumSet<Goal.Flag> taken = EnumSet.noneOf(Goal.Flag.class);
        for (Entry e : goals) {
            if (e.running) taken.addAll(e.goal.m_7684_());
        }
        for (Entry e : goals) {
            if (!e.running && e.goal.m_7684_().stream().noneMatch(taken::contains) && e.goal.m_8036_()) {
                e.running = true;
                taken.addAll(e.goal.m_7684_());
                e.goal.m_8056_();
            }
        }
        for (Entry e : goals) {
            if (e.running) e.goal.m_8037_();
        }
    }

    private static final class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
