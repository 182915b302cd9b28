// Stand-in for the game's Goal.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
  public abstract boolean canUse();
  public boolean canContinueToUse() { return canUse(); }
  public void start() {}
  public void stop() {}
  public void tick() {}
  /**
   * Never halved here, unlike the game.
   */
  protected int adjustedTickDelay(int ticks) { return ticks; }
}
