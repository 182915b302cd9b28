// Stand-in for the game's WaterAvoidingRandomStrollGoal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.*;

public class WaterAvoidingRandomStrollGoal extends Goal {
  protected final Mob mob;
  public WaterAvoidingRandomStrollGoal(Mob mob, double speedModifier) { this.mob = mob; }
  /**
   * Always usable; the game's is random.
   */
  @Override public boolean canUse() { return true; }
}
