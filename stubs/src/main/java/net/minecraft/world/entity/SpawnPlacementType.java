// Stand-in for the game's SpawnPlacementType.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.world.level.*;

public interface SpawnPlacementType {
  boolean isSpawnPositionOk(Level level, BlockPos pos, EntityType<?> type);
}
