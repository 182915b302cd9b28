// Stand-in for the game's AABB.
package net.minecraft.world.phys;

import java.util.*;
import net.minecraft.core.*;

public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
  public AABB(BlockPos p) { this(p.getX(), p.getY(), p.getZ(), p.getX() + 1, p.getY() + 1, p.getZ() + 1); }
  public AABB inflate(double d) { return new AABB(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d); }
  public boolean intersects(AABB o) { return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ; }
  public double distanceToSqr(Vec3 p) {
    double x = Math.max(Math.max(minX - p.x(), p.x() - maxX), 0), y = Math.max(Math.max(minY - p.y(), p.y() - maxY), 0), z = Math.max(Math.max(minZ - p.z(), p.z() - maxZ), 0);
    return x * x + y * y + z * z;
  }
  public Optional<Vec3> clip(Vec3 from, Vec3 to) {
    double[] lo = {minX, minY, minZ}, hi = {maxX, maxY, maxZ}, f = {from.x(), from.y(), from.z()}, d = {to.x() - from.x(), to.y() - from.y(), to.z() - from.z()};
    // A segment starting inside the box gives its start point here, while the game's clip counts
    // only entry through a face and gives empty.
    double t0 = 0, t1 = 1;
    for (int i = 0; i < 3; i++) {
      if (Math.abs(d[i]) < 1e-9) { if (f[i] < lo[i] || f[i] > hi[i]) return Optional.empty(); continue; }
      double a = (lo[i] - f[i]) / d[i], b = (hi[i] - f[i]) / d[i];
      t0 = Math.max(t0, Math.min(a, b)); t1 = Math.min(t1, Math.max(a, b));
      if (t0 > t1) return Optional.empty();
    }
    return Optional.of(from.add(new Vec3(d[0], d[1], d[2]).scale(t0)));
  }
}
