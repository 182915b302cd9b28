// Stand-in for the game's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class Blocks {
  /**
   * Only these few blocks exist here, each with empty properties, so none has strength, sound or
   * map colour.
   */
  public static final Block AIR = of("air", new Block(BlockBehaviour.Properties.of())), STONE = of("stone", new Block(BlockBehaviour.Properties.of())),
      DARK_OAK_WOOD = of("dark_oak_wood", new Block(BlockBehaviour.Properties.of())),
      WATER = of("water", new Block(BlockBehaviour.Properties.of())), LAVA = of("lava", new Block(BlockBehaviour.Properties.of())),
      POWDER_SNOW = of("powder_snow", new Block(BlockBehaviour.Properties.of())),
      COPPER_BLOCK = of("copper_block", new WeatheringCopperFullBlock(BlockBehaviour.Properties.of())),
      EXPOSED_COPPER = of("exposed_copper", new WeatheringCopperFullBlock(BlockBehaviour.Properties.of())),
      WEATHERED_COPPER = of("weathered_copper", new WeatheringCopperFullBlock(BlockBehaviour.Properties.of())),
      OXIDIZED_COPPER = of("oxidized_copper", new WeatheringCopperFullBlock(BlockBehaviour.Properties.of()));
  private static Block of(String id, Block block) { return BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(id), block); }
  public static boolean never(BlockState state, Level level, BlockPos pos, EntityType<?> type) { return false; }
}
