// Stand-in for the game's SpawnPlacementTypes.
package net.minecraft.world.entity;

public class SpawnPlacementTypes {
  /**
   * Requires air at both positions, while the game also accepts non-colliding blocks such as
   * grass.
   */
  public static final SpawnPlacementType ON_GROUND = (level, pos, type) ->
      level.getBlockState(pos.below()).isValidSpawn(level, pos.below(), type) && level.getBlockState(pos).isAir() && level.getBlockState(pos.above()).isAir();
}
