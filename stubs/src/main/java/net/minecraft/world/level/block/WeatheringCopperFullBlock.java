// Stand-in for the game's WeatheringCopperFullBlock.
package net.minecraft.world.level.block;

public class WeatheringCopperFullBlock extends Block implements WeatheringCopper {
  public WeatheringCopperFullBlock(Properties properties) { super(properties); }
}
