// Stand-in for the game's BlockBehaviour.
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;

public abstract class BlockBehaviour {
  protected final Properties properties;
  protected BlockBehaviour(Properties properties) { this.properties = properties; }
  protected RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }
  public interface StateArgumentPredicate<A> { boolean test(BlockState state, Level level, BlockPos pos, A value); }

  public static class Properties {
    float destroyTime;
    boolean noLootTable;
    /**
     * Defaults to any non-air block, unlike the game, which asks for a sturdy top face and low
     * light emission.
     */
    StateArgumentPredicate<EntityType<?>> isValidSpawn = (state, level, pos, type) -> !state.isAir();
    public static Properties of() { return new Properties(); }
    public Properties sound(SoundType sound) { return this; }
    public Properties mapColor(MapColor color) { return this; }
    public Properties strength(float destroyTime, float explosionResistance) { this.destroyTime = destroyTime; return this; }
    public Properties noLootTable() { noLootTable = true; return this; }
    public Properties isValidSpawn(StateArgumentPredicate<EntityType<?>> predicate) { isValidSpawn = predicate; return this; }
  }
}
