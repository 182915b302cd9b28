// Stand-in for the game's WeatheringCopper.
package net.minecraft.world.level.block;

import java.util.*;

public interface WeatheringCopper {
  static Optional<Block> getNext(Block block) {
    // Only full copper blocks advance here.
    return Optional.ofNullable(block == Blocks.COPPER_BLOCK ? Blocks.EXPOSED_COPPER : block == Blocks.EXPOSED_COPPER ? Blocks.WEATHERED_COPPER : block == Blocks.WEATHERED_COPPER ? Blocks.OXIDIZED_COPPER : null);
  }
}
