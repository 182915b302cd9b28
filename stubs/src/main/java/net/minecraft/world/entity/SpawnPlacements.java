// Stand-in for the game's SpawnPlacements.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.levelgen.*;

public class SpawnPlacements {
  private record Data(SpawnPlacementType placement, SpawnPredicate<?> predicate) {}
  private static final Map<EntityType<?>, Data> DATA = new HashMap<>();
  public interface SpawnPredicate<T extends Entity> { boolean test(EntityType<T> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random); }
  /**
   * Drops the heightmap, which the game records per type.
   */
  public static <T extends Entity> void register(EntityType<T> type, SpawnPlacementType placement, Heightmap.Types heightmap, SpawnPredicate<T> predicate) { DATA.put(type, new Data(placement, predicate)); }
  public static boolean isSpawnPositionOk(EntityType<?> type, Level level, BlockPos pos) { return DATA.get(type).placement.isSpawnPositionOk(level, pos, type); }
  @SuppressWarnings("unchecked")
  public static <T extends Entity> boolean checkSpawnRules(EntityType<T> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
    return ((SpawnPredicate<T>) DATA.get(type).predicate).test(type, level, reason, pos, random);
  }
}
