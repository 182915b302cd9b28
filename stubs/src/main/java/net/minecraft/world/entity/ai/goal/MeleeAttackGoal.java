// Stand-in for the game's MeleeAttackGoal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.*;

public class MeleeAttackGoal extends Goal {
  protected final Mob mob;
  protected int ticksUntilNextAttack;
  public MeleeAttackGoal(Mob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) { this.mob = mob; }
  @Override public boolean canUse() { return mob.getTarget() != null && mob.getTarget().isAlive(); }
  @Override public void start() { ticksUntilNextAttack = 0; }
  @Override public void tick() {
    ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
    LivingEntity target = mob.getTarget();
    if (target != null) checkAndPerformAttack(target);
  }
  /**
   * Only resets cooldown; the game also checks reach, swings and calls doHurtTarget.
   */
  protected void checkAndPerformAttack(LivingEntity target) { if (canPerformAttack(target)) resetAttackCooldown(); }
  protected boolean canPerformAttack(LivingEntity target) { return isTimeToAttack(); }
  protected void resetAttackCooldown() { ticksUntilNextAttack = adjustedTickDelay(20); }
  protected boolean isTimeToAttack() { return ticksUntilNextAttack <= 0; }
}
