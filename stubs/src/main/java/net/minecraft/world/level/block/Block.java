// Stand-in for the game's Block.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.*;
import net.minecraft.world.level.block.state.*;

public class Block extends BlockBehaviour {
  private final BlockState defaultState = new BlockState(this);
  public Block(Properties properties) { super(properties); }
  public BlockState defaultBlockState() { return defaultState; }
  /**
   * Default state returned; the game copies matching properties.
   */
  public BlockState withPropertiesOf(BlockState state) { return defaultState; }
  public static int getId(BlockState state) { return BuiltInRegistries.BLOCK.getId(state.getBlock()); }
}
