// Stand-in for the game's TargetingConditions.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;

public class TargetingConditions {
  private final boolean combat;
  private double range = -1;
  private Predicate<LivingEntity> selector;
  private TargetingConditions(boolean combat) { this.combat = combat; }
  public static TargetingConditions forCombat() { return new TargetingConditions(true); }
  public TargetingConditions range(double range) { this.range = range; return this; }
  public double getRange() { return range; }
  /**
   * Does nothing, as sight is never checked here.
   */
  public TargetingConditions ignoreLineOfSight() { return this; }
  public TargetingConditions selector(Predicate<LivingEntity> selector) { this.selector = selector; return this; }
  public boolean test(LivingEntity attacker, LivingEntity target) {
    // Skips the game's team, attackability and sight checks.
    if (attacker == target || !target.isAlive() || (combat && target instanceof Player p && p.isCreative())) return false;
    return (selector == null || selector.test(target)) && (range < 0 || attacker.distanceTo(target) <= range);
  }
}
