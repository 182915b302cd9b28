// Stand-in for the game's ProjectileUtil.
package net.minecraft.world.entity.projectile;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

/**
 * Blocks never stop the ray here, unlike the game; with no entity hit, it misses at full range.
 */
public class ProjectileUtil {
  public static HitResult getHitResultOnViewVector(Entity entity, Predicate<Entity> filter, double range) {
    Vec3 from = entity.getEyePosition(), to = from.add(entity.getViewVector(1f).scale(range));
    AABB area = new AABB(Math.min(from.x(), to.x()), Math.min(from.y(), to.y()), Math.min(from.z(), to.z()), Math.max(from.x(), to.x()), Math.max(from.y(), to.y()), Math.max(from.z(), to.z())).inflate(1);
    Entity best = null;
    Vec3 bestHit = null;
    for (Entity e : entity.level().getEntities(entity, area, filter)) {
      Optional<Vec3> hit = e.getBoundingBox().clip(from, to);
      if (hit.isPresent() && (bestHit == null || from.distanceTo(hit.get()) < from.distanceTo(bestHit))) { best = e; bestHit = hit.get(); }
    }
    return best != null ? new EntityHitResult(best, bestHit) : new BlockHitResult(to, BlockPos.containing(to.x(), to.y(), to.z()), true);
  }
}
