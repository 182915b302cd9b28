// Stand-in for the game's TargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.goal.*;

public abstract class TargetGoal extends Goal {
  protected final Mob mob;
  protected final boolean mustSee;
  protected LivingEntity targetMob;
  protected int unseenMemoryTicks = 60;
  public TargetGoal(Mob mob, boolean mustSee) { this.mob = mob; this.mustSee = mustSee; }
  protected double getFollowDistance() { return mob.getAttributeValue(Attributes.FOLLOW_RANGE); }
  /**
   * No sight or team check, which the game's version makes.
   */
  @Override public boolean canContinueToUse() {
    LivingEntity t = mob.getTarget() != null ? mob.getTarget() : targetMob;
    if (t == null || !t.isAlive() || mob.distanceTo(t) > getFollowDistance()) return false;
    mob.setTarget(t);
    return true;
  }
  @Override public void start() { }
  @Override public void stop() { mob.setTarget(null); targetMob = null; }
}
