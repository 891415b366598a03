// Stand-in: Minecraft's GoalSelector: goals by priority; a goal starts only when no running goal shares a flag.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private final List<Entry> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(e -> e.priority));
    }

    public void tick() {
        for (Entry e : goals) {
            if (e.running && !e.goal.m_8045_()) {
                e.running = false;
                e.goal.m_8041_();
            }
        }
        for (Entry e : goals) {
            // Unlike Minecraft, a lower priority number never preempts a running goal here; any
            // shared flag blocks the start.
            if (!e.running && goals.stream().noneMatch(o -> o.running && !Collections.disjoint(o.goal.getFlags(), e.goal.getFlags())) && e.goal.m_8036_()) {
                e.running = true;
                e.goal.start();
            }
        }
        for (Entry e : goals) if (e.running) e.goal.m_8037_();
    }

    private static class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) { this.priority = priority; this.goal = goal; }
    }
}
