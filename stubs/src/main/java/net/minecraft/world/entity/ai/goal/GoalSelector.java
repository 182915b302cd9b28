// Stand-in for the game's GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
  private final List<Goal> goals = new ArrayList<>();
  private final Map<Goal, Integer> priorities = new HashMap<>();
  private final Set<Goal> running = new LinkedHashSet<>();
  public void addGoal(int priority, Goal goal) {
    priorities.put(goal, priority);
    goals.add(goal);
    goals.sort(Comparator.comparingInt(priorities::get));
  }
  public void tick() {
    for (Goal g : List.copyOf(running)) if (!g.canContinueToUse()) { running.remove(g); g.stop(); }
    // Starts every usable goal, ignoring the game's flag conflicts and priority preemption.
    for (Goal g : goals) if (!running.contains(g) && g.canUse()) { running.add(g); g.start(); }
    for (Goal g : List.copyOf(running)) g.tick();
  }
}
