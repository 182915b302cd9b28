// Stand-in for the game's SpawnPlacements.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.levelgen.*;

public class SpawnPlacements {
  private record Data(SpawnPlacementType placement, Heightmap.Types heightmap, SpawnPredicate<?> predicate) {}
  private static final Map<EntityType<?>, Data> DATA = new HashMap<>();
  public interface SpawnPredicate<T extends Entity> { boolean test(EntityType<T> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random); }
  public static <T extends Entity> void register(EntityType<T> type, SpawnPlacementType placement, Heightmap.Types heightmap, SpawnPredicate<T> predicate) { DATA.put(type, new Data(placement, heightmap, predicate)); }
  @SuppressWarnings("unchecked")
  public static <T extends Entity> SpawnPredicate<T> getPredicate(EntityType<T> type) { Data d = DATA.get(type); return d == null ? null : (SpawnPredicate<T>) d.predicate; }
  public static boolean isSpawnPositionOk(EntityType<?> type, Level level, BlockPos pos) { Data d = DATA.get(type); return d != null && d.placement.isSpawnPositionOk(level, pos, type); }
  public static <T extends Entity> boolean checkSpawnRules(EntityType<T> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
    SpawnPredicate<T> p = getPredicate(type);
    return p == null || p.test(type, level, reason, pos, random);
  }
}
