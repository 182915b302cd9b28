// Stand-in for the game's HurtByTargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.*;

public class HurtByTargetGoal extends TargetGoal {
  /**
   * The classes to ignore are dropped here.
   */
  public HurtByTargetGoal(Mob mob, Class<?>... toIgnore) { super(mob, true); }
  @Override public boolean canUse() { return mob.getLastHurtByMob() != null && mob.getLastHurtByMob().isAlive() && mob.getTarget() != mob.getLastHurtByMob(); }
  @Override public void start() { targetMob = mob.getLastHurtByMob(); mob.setTarget(targetMob); }
}
