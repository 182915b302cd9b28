// Stand-in for the game's NearestAttackableTargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.targeting.*;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
  protected final Class<T> targetType;
  protected LivingEntity target;
  protected TargetingConditions targetConditions = TargetingConditions.forCombat();
  public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) { super(mob, mustSee); this.targetType = targetType; }
  /**
   * Searches on every call and ignores mustSee, where the game searches only at random intervals
   * and can require sight.
   */
  @Override public boolean canUse() {
    double range = targetConditions.getRange() >= 0 ? targetConditions.getRange() : getFollowDistance();
    target = mob.level().getEntitiesOfClass(targetType, mob.getBoundingBox().inflate(range)).stream()
        .filter(e -> mob.distanceTo(e) <= range && targetConditions.test(mob, e))
        .min(Comparator.comparingDouble(mob::distanceTo)).orElse(null);
    return target != null;
  }
  @Override public void start() { mob.setTarget(target); targetMob = target; }
}
