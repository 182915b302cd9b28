// Stand-in for the game's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class BlockEntity {
  private final BlockEntityType<?> type;
  protected final BlockPos worldPosition;
  /**
   * Fixed for the block entity's life here, while the game lets the state be replaced through
   * setBlockState.
   */
  private final BlockState blockState;
  protected Level level;
  public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
    if (!type.isValid(state)) throw new IllegalStateException("Invalid block entity " + type + " for state " + state);
    this.type = type; this.worldPosition = pos; this.blockState = state;
  }
  public BlockEntityType<?> getType() { return type; }
  public BlockPos getBlockPos() { return worldPosition; }
  public BlockState getBlockState() { return blockState; }
  public Level getLevel() { return level; }
  public void setLevel(Level level) { this.level = level; }
}
