// Stand-in for the game's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

public class BlockState {
  private final Block block;
  public BlockState(Block block) { this.block = block; }
  public Block getBlock() { return block; }
  /**
   * Only the air block counts here; the game also treats cave and void air as air.
   */
  public boolean isAir() { return block == Blocks.AIR; }
  public boolean is(Block other) { return block == other; }
  public boolean is(Holder<Block> holder) { return holder.getId().equals(BuiltInRegistries.BLOCK.getKey(block)); }
  public float getDestroySpeed() { return block.properties.destroyTime; }
  public boolean hasLootTable() { return !block.properties.noLootTable; }
  public boolean isValidSpawn(Level level, BlockPos pos, EntityType<?> type) { return block.properties.isValidSpawn.test(this, level, pos, type); }
  public RenderShape getRenderShape() { return block.getRenderShape(this); }
  @Override public String toString() { return String.valueOf(BuiltInRegistries.BLOCK.getKey(block)); }
}
